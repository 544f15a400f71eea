package args;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * The opening of a safe-args fromBundle: the bundle must not be null and must read the argument
 * classes with argsClass's class loader.
 */
public final class ArgsHelper {
    private ArgsHelper() {
    }

    /**
     * Whether bundle holds key; name is the bundle parameter's name for the null check.
     */
    public static boolean containsArgument(Bundle bundle, String name, Class<?> argsClass, String key) {
        Intrinsics.checkNotNullParameter(bundle, name);
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}
