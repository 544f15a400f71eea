package app.report;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * The opening steps of a generated Args.fromBundle: the bundle is checked under its parameter
 * name, given the Args class's class loader (so Parcelable values can be rebuilt), and asked for
 * the key.
 */
public final class BundleArgs {
    private BundleArgs() {
    }

    public static boolean hasArgument(Bundle bundle, String name, Class<?> argsClass, String key) {
        Intrinsics.checkNotNullParameter(bundle, name);
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}
