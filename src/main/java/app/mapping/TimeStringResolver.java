/*
 * Holds a Context that SubscriptionTitleProvider reads directly for its duration label resources.
 */
package app.mapping;

import android.content.Context;

public final class TimeStringResolver {
    public final Context context;

    public TimeStringResolver(Context context) {
        this.context = context;
    }
}
