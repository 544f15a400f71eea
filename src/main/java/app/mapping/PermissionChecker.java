/*
 * Holds an Android Context in a public final field; it has no methods.
 */
package app.mapping;

import android.content.Context;

public final class PermissionChecker {
    public final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }
}
