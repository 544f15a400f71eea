/*
 * Builds a localized label from a DateUnitType and a nullable count, such as a number of hours,
 * using Android plural resources so the unit word agrees with the number. format only forwards to
 * formatDateUnit.
 */
package app.mapping;

import android.content.Context;
import android.content.res.Resources;

import by.solrivo.domain.models.DateUnitType;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

public final class DateUnitFormatter {
    public final Context context;

    public DateUnitFormatter(Context context) {
        this.context = context;
    }

    // The name the ride card (RideStateObserver) and the vehicle sheet (VehicleDetailBinding) call.
    public final String format(DateUnitType dateUnitType, Integer count) {
        return formatDateUnit(dateUnitType, count);
    }

    // Any type other than hours, days or months is shown in minutes
    public final String formatDateUnit(DateUnitType dateUnitType, Integer count) {
        // A null count skips every lookup and returns this empty string. A null type with a count
        // falls through to the minutes plural.
        String result = "";
        if (count != null) {
            int intValue = count.intValue();
            Resources resources = this.context.getResources();
            int pluralsId = R.plurals.time_minutes;
            if (!Intrinsics.areEqual(dateUnitType, DateUnitType.Minutes.INSTANCE)) {
                if (Intrinsics.areEqual(dateUnitType, DateUnitType.Hours.INSTANCE)) {
                    pluralsId = R.plurals.time_hours;
                } else if (Intrinsics.areEqual(dateUnitType, DateUnitType.Days.INSTANCE)) {
                    pluralsId = R.plurals.time_days;
                } else if (Intrinsics.areEqual(dateUnitType, DateUnitType.Months.INSTANCE)) {
                    pluralsId = R.plurals.time_months;
                }
            }
            // The count picks the plural form and is also the format argument, so 3 with Hours
            // gives the hours plural for 3 with 3 filled in.
            String quantityString = resources.getQuantityString(pluralsId, intValue, count);
            if (quantityString != null) {
                result = quantityString;
            }
        }
        return result;
    }
}
