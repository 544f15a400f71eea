#!/usr/bin/env bash
# Compiles the files that have come into the build plus the given first-commit paths (files or
# folders under src/main/java), in a build folder of one's own, and prints the compilers' errors.
#   build/try.sh [-d DIR] [-t] path...     -d: build folder (default target-$USER-try), -t: run tests too
# A path may be given as a prefix: app/exception takes in every file below it.
set -u
cd "$(dirname "$0")/.."
dir=target-try; goal=compile
while getopts "d:t" o; do case $o in d) dir=$OPTARG;; t) goal=test;; esac; done
shift $((OPTIND-1))
list=$(mktemp)
python3 - "$list" "$@" <<'PY'
import sys
out, prefixes = sys.argv[1], [p.rstrip('/') for p in sys.argv[2:]]
keep = [l for l in open('build/not-compiled.txt').read().split('\n') if l.strip()]
keep = [l for l in keep if not any(l == p or l.startswith(p + '/') for p in prefixes)]
open(out, 'w').write('\n'.join(keep) + '\n')
PY
export JAVA_HOME=${JAVA_HOME:-/usr/lib/jvm/temurin-25-jdk-amd64}
[ -d /usr/lib/jvm/temurin-25-jdk-amd64 ] && export JAVA_HOME=/usr/lib/jvm/temurin-25-jdk-amd64
mvn -B -q -o $goal -Dnot.compiled="$list" -Dbuild.dir="$PWD/$dir" 2>&1 | grep -v 'sun.misc\|^WARNING: \|^\[0m' \
  | sed -E "s|file://$PWD/$dir/src-included/||; s|$PWD/$dir/src-included/||" | awk '!seen[$0]++' | grep -v '^\[ERROR\] *$'
rc=${PIPESTATUS[0]}
rm -f "$list"
exit $rc
