#!/usr/bin/env python3
"""Does for this Maven build what Android's Gradle plugin does before compiling.

- unpacks the AAR libraries that Maven copied to target/aars, and puts their classes into
  target/classes, where kotlinc, javac and surefire see them;
- compiles src/main/res with the libraries' resources by Debian's aapt (v1) into the app's R
  (ua.com.bikenow.R), one small R per library package and the resource APK that Robolectric
  loads (target/resources.ap_); aapt v1 predates a few forms that newer libraries use, so their
  resources are copied and rewritten first;
- writes ua.com.bikenow.BuildConfig and Robolectric's com/android/tools/test_config.properties.

Skips the work whose inputs have not changed since the last run.
"""
import argparse
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

ANDROID_NS = 'http://schemas.android.com/apk/res/android'


def read(path):
    with open(path, encoding='utf-8') as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    if os.path.exists(path) and read(path) == text:
        return
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def unpack_aars(target):
    """Unpacks each AAR once; its classes go into target/classes."""
    classes = os.path.join(target, 'classes')
    libs = []
    for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(target, 'aar', name)
        marker = os.path.join(out, '.unpacked')
        if not os.path.exists(marker) or not os.path.exists(os.path.join(classes, '.aar-' + name)):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
            for jar in jars:
                if not os.path.exists(jar):
                    continue
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if entry.endswith('/') or entry == 'META-INF/MANIFEST.MF':
                            continue
                        z.extract(entry, classes)
            open(marker, 'w').close()
            os.makedirs(classes, exist_ok=True)
            open(os.path.join(classes, '.aar-' + name), 'w').close()
        manifest = read(os.path.join(out, 'AndroidManifest.xml'))
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        libs.append((name, package, out))
    return libs


def fix_values(text):
    """Rewrites the values forms that aapt v1 rejects."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)

    def styleable(match):
        body = match.group(2)
        seen = set()
        out = []
        for attr in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', body, re.S):
            item = attr.group(0)
            name = re.search(r'name="([^"]+)"', item).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith('android:'):
                item = re.sub(r'\s+format="[^"]*"', '', item)
            out.append(item)
        return match.group(1) + '\n'.join(out) + match.group(3)

    text = re.sub(r'(<declare-styleable\b[^>]*[^/>]>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)
    return text


def copy_res(src, dst):
    """Copies a library's res folder, rewriting its values files for aapt v1."""
    for root, _, files in os.walk(src):
        rel = os.path.relpath(root, src)
        for name in files:
            path = os.path.join(root, name)
            out = os.path.join(dst, rel, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if os.path.basename(root).startswith('values') and name.endswith('.xml'):
                write(out, fix_values(read(path)))
            else:
                shutil.copyfile(path, out)


def layout_ids(res_dirs):
    ids = set()
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, '*', '*.xml')):
            folder = os.path.basename(os.path.dirname(path))
            if folder.startswith('values'):
                continue
            try:
                ids.update(re.findall(r'"@\+id/([A-Za-z0-9_.]+)"', read(path)))
            except UnicodeDecodeError:
                pass
    return ids


def digest(paths, extra):
    h = hashlib.sha1(extra.encode())
    for base in paths:
        if os.path.isfile(base):
            files = [base]
        else:
            files = sorted(p for p in glob.glob(os.path.join(base, '**', '*'), recursive=True) if os.path.isfile(p))
        for p in files:
            st = os.stat(p)
            h.update(f'{p}:{st.st_size}:{st.st_mtime_ns}\n'.encode())
    return h.hexdigest()


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--target', required=True)
    ap.add_argument('--package', required=True)
    ap.add_argument('--framework', required=True)
    ap.add_argument('--flavor', required=True)
    ap.add_argument('--version-name', required=True)
    ap.add_argument('--version-code', required=True)
    args = ap.parse_args()

    target = os.path.abspath(args.target)
    base = os.path.dirname(target)
    main_dir = os.path.join(base, 'src', 'main')
    app_res = os.path.join(main_dir, 'res')
    manifest = os.path.join(main_dir, 'AndroidManifest.xml')
    assets = os.path.join(main_dir, 'assets')
    gen = os.path.join(target, 'generated-sources', 'r')
    pkg_dir = args.package.replace('.', '/')

    libs = unpack_aars(target)

    write(os.path.join(gen, pkg_dir, 'BuildConfig.java'), f'''package {args.package};

/** What Android's build generates from the build settings: here from the pom's properties. */
public final class BuildConfig {{
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "{args.package}";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "{args.flavor}";
  public static final int VERSION_CODE = {args.version_code};
  public static final String VERSION_NAME = "{args.version_name}";
}}
''')

    stamp = os.path.join(target, 'resources.stamp')
    key = digest([app_res, manifest, assets, os.path.abspath(__file__)],
                 ' '.join(n for n, _, _ in libs) + args.package)
    r_java = os.path.join(gen, pkg_dir, 'R.java')
    if os.path.exists(stamp) and read(stamp) == key and os.path.exists(r_java):
        write_test_config(target, manifest, args.package)
        return

    work = os.path.join(target, 'res-work')
    shutil.rmtree(work, ignore_errors=True)
    lib_res = []
    for name, package, out in libs:
        src = os.path.join(out, 'res')
        if os.path.isdir(src) and os.listdir(src):
            dst = os.path.join(work, 'lib', name)
            copy_res(src, dst)
            lib_res.append(dst)

    # Navigation graphs: aapt v1 knows no res/navigation, so they are compiled as res/xml and
    # R.navigation takes the same ids.
    extra = os.path.join(work, 'extra')
    nav_names = []
    for path in sorted(glob.glob(os.path.join(app_res, 'navigation', '*.xml'))):
        nav_names.append(os.path.basename(path)[:-4])
        os.makedirs(os.path.join(extra, 'xml'), exist_ok=True)
        shutil.copyfile(path, os.path.join(extra, 'xml', os.path.basename(path)))
    app_res_copy = os.path.join(work, 'app')
    shutil.copytree(app_res, app_res_copy, ignore=shutil.ignore_patterns('navigation'))
    # Every id that a layout declares with @+id, declared up front (some library layouts refer
    # to an id before the layout that declares it).
    ids = layout_ids([app_res] + lib_res)
    # aapt v1 wants each attr that a styleable names to be defined somewhere; aapt2 defines the
    # ones that no library does.
    defined, named = set(), set()
    for res in [app_res] + lib_res:
        for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
            for tag in re.findall(r'<attr\b[^>]*>', read(path)):
                name = re.search(r'name="([^"]+)"', tag).group(1)
                if 'format=' in tag or not tag.endswith('/>'):
                    defined.add(name)
                else:
                    named.add(name)
    write(os.path.join(extra, 'values', 'attrs.xml'),
          '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
          + ''.join(f'  <attr name="{a}"/>\n' for a in sorted(named - defined) if ':' not in a)
          + '</resources>\n')
    write(os.path.join(extra, 'values', 'ids.xml'),
          '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
          + ''.join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')

    os.makedirs(os.path.join(work, 'r'), exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', args.framework, '-S', app_res_copy, '-S', extra]
    for res in lib_res:
        cmd += ['-S', res]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-J', os.path.join(work, 'r'), '-F', os.path.join(target, 'resources.ap_')]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)

    text = read(os.path.join(work, 'r', pkg_dir, 'R.java'))
    # Nested classes left open, so that each library's R can extend them.
    text = text.replace('public static final class ', 'public static class ')
    if nav_names:
        xml_ids = dict(re.findall(r'public static final int (\w+)=(0x[0-9a-f]+);',
                                  re.search(r'public static class xml \{(.*?)\n    \}', text, re.S).group(1)))
        nav = ''.join(f'        public static final int {n}={xml_ids[n]};\n' for n in nav_names)
        text = text.replace('public final class R {', 'public final class R {\n    public static class navigation {\n'
                            + nav + '    }', 1)
    write(r_java, text)
    kinds = re.findall(r'public static class (\w+) \{', text)
    for package in sorted({p for _, p, _ in libs} - {args.package}):
        body = ''.join(f'  public static class {k} extends {args.package}.R.{k} {{}}\n' for k in kinds)
        write(os.path.join(gen, package.replace('.', '/'), 'R.java'),
              f'package {package};\n\n/** The app\'s R under this library\'s package. */\npublic final class R {{\n{body}}}\n')
    write_test_config(target, manifest, args.package)
    write(stamp, key)


def write_test_config(target, manifest, package):
    write(os.path.join(target, 'test-classes', 'com', 'android', 'tools', 'test_config.properties'),
          f'android_merged_manifest={manifest}\n'
          f'android_merged_resources={os.path.join(target, "res-work", "app")}\n'
          f'android_merged_assets={os.path.join(os.path.dirname(manifest), "assets")}\n'
          f'android_resource_apk={os.path.join(target, "resources.ap_")}\n'
          f'android_custom_package={package}\n')


if __name__ == '__main__':
    main()
