/*
 * Holds an Android Context in a public final field; it has no methods.
 */
package app.mapping;

import android.content.Context;

public final class ResourceProvider {
    public final Context context;

    public ResourceProvider(Context context) {
        this.context = context;
    }
}
