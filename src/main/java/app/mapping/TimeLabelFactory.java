/*
 * Constructed from an Android Context and a DateUnitFormatter; its body declares nothing further.
 */
package app.mapping;

import android.content.Context;

public final class TimeLabelFactory {
    public TimeLabelFactory(Context context, DateUnitFormatter getDateUnitTypeResource) {
    }
}
