/*
 * Builds the title text for a subscription. Default, FreeStart and LimitedRideCount each get a
 * fixed string resource, and FreeRideDuration gets a minute count. Any other type, or a null
 * model, gets a general title filled with a duration label, which shows the seconds as the largest
 * nonzero unit among months, days, hours and minutes.
 */
package app.mapping;

import android.content.Context;
import android.content.res.Resources;

import by.solrivo.domain.models.SubscriptionModel;
import by.solrivo.domain.models.SubscriptionType;

import java.util.Calendar;
import java.util.TimeZone;

import ua.com.bikenow.R;

public final class SubscriptionTitleProvider {
    public final Context context;
    /**
     * Only its context is read here, for the duration label's plural and string lookups.
     */
    public final TimeStringResolver timeStringResolver;

    public SubscriptionTitleProvider(Context context, TimeStringResolver getTimeStringResourceFromSeconds) {
        this.context = context;
        this.timeStringResolver = getTimeStringResourceFromSeconds;
    }

    public final String getSubscriptionTitle(SubscriptionModel subscriptionModel) {
        String string;
        // A null model fails every instanceof test and reaches the last branch, where its duration
        // counts as zero.
        if ((subscriptionModel == null ? null : subscriptionModel.getType()) instanceof SubscriptionType.Default) {
            string = this.context.getResources().getString(R.string.rent_start_title_default_subscription);
        } else {
            if ((subscriptionModel == null ? null : subscriptionModel.getType()) instanceof SubscriptionType.FreeStart) {
                string = this.context.getResources().getString(R.string.free_starts_not_limited);
            } else {
                if ((subscriptionModel == null ? null : subscriptionModel.getType()) instanceof SubscriptionType.FreeRideDuration) {
                    // Integer division drops leftover seconds, so 150 seconds becomes 2 minutes
                    // and anything under 60 becomes 0.
                    int rideDurationSec = subscriptionModel.getRideDurationSec() / 60;
                    String quantityString = this.context.getResources().getQuantityString(R.plurals.time_minutes, rideDurationSec, Integer.valueOf(rideDurationSec));
                    string = this.context.getResources().getString(R.string.minutes_package_with_count, quantityString);
                } else {
                    if ((subscriptionModel == null ? null : subscriptionModel.getType()) instanceof SubscriptionType.LimitedRideCount) {
                        string = this.context.getResources().getString(R.string.rides_package);
                    } else {
                        Resources resources = this.context.getResources();
                        int titleId = R.string.rent_start_title_subscription;
                        Object[] formatArgs = new Object[1];
                        TimeStringResolver timeStringResolver = this.timeStringResolver;
                        int seconds = subscriptionModel == null ? 0 : subscriptionModel.getRideDurationSec();
                        // The duration is read through calendar fields counted from the epoch in UTC
                        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                        // With 1 January as the base, the month index counts whole months and the
                        // day of month minus one counts extra days. For example, 90000 seconds is
                        // 2 January 01:00, so days is 2 - 1 = 1 and the label reads one day.
                        calendar.setTimeInMillis(seconds * 1000L);
                        // Fields 2, 5, 11, 12 and 13 are MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE
                        // and SECOND. Only the first nonzero unit is shown, so smaller units are
                        // dropped.
                        if (calendar.get(2) > 0) {
                            string = timeStringResolver.context.getResources().getQuantityString(R.plurals.time_months, calendar.get(2), Integer.valueOf(calendar.get(2)));
                        } else if (calendar.get(5) > 1) {
                            string = timeStringResolver.context.getResources().getQuantityString(R.plurals.time_days, calendar.get(5) - 1, Integer.valueOf(calendar.get(5) - 1));
                        } else if (calendar.get(11) > 0) {
                            string = timeStringResolver.context.getResources().getQuantityString(R.plurals.time_hours, calendar.get(11), Integer.valueOf(calendar.get(11)));
                        } else if (calendar.get(12) > 0) {
                            string = timeStringResolver.context.getResources().getQuantityString(R.plurals.time_minutes, calendar.get(12), Integer.valueOf(calendar.get(12)));
                        } else if (calendar.get(13) > 0) {
                            // Any nonzero duration under a minute, say 45 seconds, is shown as one
                            // minute.
                            string = timeStringResolver.context.getResources().getQuantityString(R.plurals.time_minutes, 1, 1);
                        } else {
                            // Zero seconds, which includes a null model, gets the unknown unit
                            // string.
                            string = timeStringResolver.context.getString(R.string.price_unit_type_unknown);
                        }
                        formatArgs[0] = string;
                        string = resources.getString(titleId, formatArgs);
                    }
                }
            }
        }
        return string;
    }
}
