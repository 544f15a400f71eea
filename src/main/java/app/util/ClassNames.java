/*
 * Caches the canonical Java class name for each KClass in a static ConcurrentHashMap, so repeated
 * lookups skip the reflection call.
 */
package app.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ClassNames {
    // Returns the canonical name of the class, cached per KClass.
    public static final String getFullName(KClass<?> kClass) {
        String str;
        Map map = classNames;
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) map;
        str = (String) concurrentHashMap.get(kClass);
        // Get-then-put is not atomic, so two threads can both compute the name on a first lookup.
        // Both store the same string, so the returned value is unchanged.
        if (str == null) {
            str = JvmClassMappingKt.getJavaClass(kClass).getCanonicalName();
            concurrentHashMap.put(kClass, str);
        }

        return str;
    }

    /**
     * Shared by all callers of getFullName; ConcurrentHashMap lets several threads read and write
     * it without external synchronization.
     */
    public static final Map<KClass<?>, String> classNames = new ConcurrentHashMap<>();
}
