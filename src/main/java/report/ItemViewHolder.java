/*
 * Binds one of four list row layouts, chosen by the constructor that built the holder: report type
 * rows, a user's active subscription, a summary of subscriptions grouped by type, and vehicle type
 * radio options. Each constructor stores its binding in binding4 and fixes kind. bind switches on
 * kind to cast both the binding and the item, so a holder must only receive items of the type its
 * constructor's listener takes. The subscription cases turn model numbers into localized text
 * through plural and string resources. The grouped case also toggles icon visibility and joins
 * deduplicated values into slash-separated lines.
 */
package report;

import app.databinding.ItemDetailBinding;
import app.databinding.RadioItemBinding;
import app.databinding.SubscriptionBinding;
import app.databinding.SubscriptionByTypeBinding;

import app.subscription.VehicleTypeItem;

import app.ui.BindingViewHolder;

import android.content.res.Resources;
import android.widget.TextView;

import by.solrivo.domain.models.SubscriptionModel;
import by.solrivo.domain.models.SubscriptionType;
import by.solrivo.domain.models.UserSubscriptionModel;
import by.solrivo.domain.models.VehicleType;
import by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.SubscriptionByTypeItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import subscriptions.SubscriptionDurationComparator;

import ua.com.bikenow.R;

public final class ItemViewHolder extends BindingViewHolder {
    /**
     * The row binding given to the constructor. Its concrete type is known only through kind, so
     * every cast in bind depends on the two staying paired.
     */
    public final Object binding4;
    /**
     * Selects the bind branch: 0 is a report type, 1 a subscription, 2 subscriptions by type, and
     * 3 a vehicle type radio, which the default branch handles.
     */
    public final int kind;

    /**
     * Fills the row from obj and throws a ClassCastException if obj is not the item type that
     * matches kind.
     */
    @Override
    public void bind(Object obj) {
        switch (this.kind) {
            case 0:
                ReportTypeModelItem reportTypeModelItem = (ReportTypeModelItem) obj;
                ((ItemDetailBinding) this.binding4).setViewModel(reportTypeModelItem);
                return;
            case 1:
                SubscriptionModel subscriptionModel = (SubscriptionModel) obj;
                ((SubscriptionBinding) this.binding4).setSubscription(subscriptionModel);
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                UserSubscriptionModel userSubscription = subscriptionModel.getUserSubscription();
                Date endTime = userSubscription == null ? null : userSubscription.getEndTime();
                Long endTimeMillis = endTime == null ? null : Long.valueOf(endTime.getTime());
                // Throws when the model has no user subscription or that subscription has no end
                // time, so only subscriptions the user holds may be bound here.
                Intrinsics.checkNotNull(endTimeMillis);
                // Counts whole days until the end time. toDays truncates toward zero, so 2 days 20
                // hours left shows 2, and an end time already passed gives 0 or a negative count.
                int days = (int) timeUnit.toDays(endTimeMillis.longValue() - new Date().getTime());
                TextView textView = ((SubscriptionBinding) this.binding4).priceText;
                Resources resources = this.itemView.getResources();
                Object[] formatArgs = new Object[2];
                // The first format argument is the day count in the time_days plural; the second
                // is the end date as day.month.year in the device locale.
                formatArgs[0] = this.itemView.getResources().getQuantityString(R.plurals.time_days, days, Integer.valueOf(days));
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
                // Reads the end time again directly; the check above has already ensured that both
                // the user subscription and its end time are non-null.
                Date endTime2 = subscriptionModel.getUserSubscription().getEndTime();
                Intrinsics.checkNotNullParameter(endTime2, "date");
                String format = simpleDateFormat.format(endTime2);
                Intrinsics.checkNotNullExpressionValue(format, "formatter.format(date)");
                formatArgs[1] = format;
                textView.setText(resources.getString(R.string.duration_template, formatArgs));
                SubscriptionType type = subscriptionModel.getType();
                // Default subscriptions show only the price line and return here without touching
                // periodText or descriptionText.
                if (Intrinsics.areEqual(type, SubscriptionType.Default.INSTANCE)) {
                    return;
                }
                if (Intrinsics.areEqual(type, SubscriptionType.FreeStart.INSTANCE)) {
                    TextView textView2 = ((SubscriptionBinding) this.binding4).periodText;
                    String periodString;
                    // A plan count of zero means unlimited rides. Otherwise the remaining count is
                    // plan minus used, e.g. 10 allowed and 3 used shows the ride_counts plural for
                    // 7.
                    if (subscriptionModel.getRideCountPerInterval() == 0) {
                        periodString = this.itemView.getResources().getString(R.string.not_limited);
                    } else {
                        int rideCountPerInterval = subscriptionModel.getRideCountPerInterval() - subscriptionModel.getUserSubscription().getRideCountPerInterval();
                        periodString = this.itemView.getResources().getQuantityString(R.plurals.ride_counts, rideCountPerInterval, Integer.valueOf(rideCountPerInterval));
                    }
                    textView2.setText(periodString);
                    ((SubscriptionBinding) this.binding4).descriptionText.setText(this.itemView.getResources().getString(R.string.not_limited));
                } else if (Intrinsics.areEqual(type, SubscriptionType.FreeRideDuration.INSTANCE)) {
                    ((SubscriptionBinding) this.binding4).periodText.setText(this.itemView.getResources().getString(R.string.not_limited));
                    // The remaining seconds are floored to whole minutes. For example, 3600 s and
                    // 150 s give 3450 / 60 = 57 minutes.
                    int rideDurationSec = (subscriptionModel.getRideDurationSec() - subscriptionModel.getUserSubscription().getRideDurationSec()) / 60;
                    ((SubscriptionBinding) this.binding4).descriptionText.setText(this.itemView.getResources().getQuantityString(R.plurals.time_minutes, rideDurationSec, Integer.valueOf(rideDurationSec)));
                } else if (Intrinsics.areEqual(type, SubscriptionType.LimitedRideCount.INSTANCE)) {
                    // Shows the plan's ride duration, not the time remaining, floored to whole
                    // minutes: 1800 s gives 30 and 1799 s gives 29.
                    int rideDurationSec2 = subscriptionModel.getRideDurationSec() / 60;
                    ((SubscriptionBinding) this.binding4).periodText.setText(this.itemView.getResources().getString(R.string.not_limited_rides_count, this.itemView.getResources().getQuantityString(R.plurals.time_minutes, rideDurationSec2, Integer.valueOf(rideDurationSec2))));
                    ((SubscriptionBinding) this.binding4).descriptionText.setText(this.itemView.getResources().getString(R.string.not_limited));
                } else if (Intrinsics.areEqual(type, SubscriptionType.OneTimeRide.INSTANCE)) {
                } else {
                    // OneTimeRide and Other types set no period or description text.
                    if (type instanceof SubscriptionType.Other) {
                    }
                }
                return;
            case 2:
                // The lines after the cast first hide every vehicle icon and label, with 8 as
                // View.GONE and 0 as View.VISIBLE, so a reused holder shows only the types of the
                // item now bound.
                SubscriptionByTypeItem subscriptionByTypeItem = (SubscriptionByTypeItem) obj;
                ((SubscriptionByTypeBinding) this.binding4).setItem(subscriptionByTypeItem);
                ((SubscriptionByTypeBinding) this.binding4).kickScooterIcon.setVisibility(8);
                ((SubscriptionByTypeBinding) this.binding4).kickScooterText.setVisibility(8);
                ((SubscriptionByTypeBinding) this.binding4).bicycleIcon.setVisibility(8);
                ((SubscriptionByTypeBinding) this.binding4).bicycleText.setVisibility(8);
                ((SubscriptionByTypeBinding) this.binding4).eBicycleIcon.setVisibility(8);
                // Reveals an icon for each vehicle type in the item. The scooter label appears
                // only when the item lists more than one type, and the bicycle label only with
                // more than two. No e-bicycle label is toggled, and Other types add nothing.
                for (VehicleType vehicleType : subscriptionByTypeItem.vehicleTypes) {
                    if (Intrinsics.areEqual(vehicleType, VehicleType.KickScooter.INSTANCE)) {
                        ((SubscriptionByTypeBinding) this.binding4).kickScooterIcon.setVisibility(0);
                        if (subscriptionByTypeItem.vehicleTypes.size() > 1) {
                            ((SubscriptionByTypeBinding) this.binding4).kickScooterText.setVisibility(0);
                        }
                    } else if (Intrinsics.areEqual(vehicleType, VehicleType.Bicycle.INSTANCE)) {
                        ((SubscriptionByTypeBinding) this.binding4).bicycleIcon.setVisibility(0);
                        if (subscriptionByTypeItem.vehicleTypes.size() > 2) {
                            ((SubscriptionByTypeBinding) this.binding4).bicycleText.setVisibility(0);
                        }
                    } else if (Intrinsics.areEqual(vehicleType, VehicleType.EBicycle.INSTANCE)) {
                        ((SubscriptionByTypeBinding) this.binding4).eBicycleIcon.setVisibility(0);
                    } else if (vehicleType instanceof VehicleType.Other) {
                    }
                }
                // Keeps the first subscription for each distinct durationInDays. HashSet.add
                // returns false for a repeat, so later duplicates are skipped; e.g. durations 30,
                // 7, 30 leave 30 and 7.
                Iterable subscriptions = subscriptionByTypeItem.subscriptions;
                HashSet newHashSet = new HashSet();
                ArrayList newArrayList = new ArrayList();
                for (Object t : subscriptions) {
                    if (newHashSet.add(((SubscriptionModel) t).getDurationInDays())) {
                        newArrayList.add(t);
                    }
                }
                // The remaining entries are ordered by SubscriptionDurationComparator before being
                // joined.
                List<SubscriptionModel> sortedWith = CollectionsKt.sortedWith((List) newArrayList, new SubscriptionDurationComparator());
                String str = "";
                String str2 = str;
                // Builds the duration line in str2. Every entry but the last ends in " / ", so
                // entries of 7 and 30 days in that order give "7 / " followed by the time_days
                // plural text for 30.
                int i = 0;
                for (Object durationItem : sortedWith) {
                    int i2 = i + 1;
                    // The counter is negative only after it wraps past Integer.MAX_VALUE, and
                    // throwIndexOverflow reports that instead of using a bad index.
                    if (i >= 0) {
                        SubscriptionModel subscriptionModel2 = (SubscriptionModel) durationItem;
                        String durationString;
                        // The last entry always uses the plural text, even when durationInDays is
                        // 0, so the end-time fallback below applies only to earlier entries.
                        if (i == sortedWith.size() - 1) {
                            durationString = this.itemView.getResources().getQuantityString(R.plurals.time_days, subscriptionModel2.getDurationInDays(), Integer.valueOf(subscriptionModel2.getDurationInDays()));
                        } else {
                            // A non-last entry with zero durationInDays is shown as whole days
                            // until its end time. A missing end time counts as 0 ms, which lies in
                            // the past and gives "- / ", as does any expired end time.
                            if (subscriptionModel2.getDurationInDays() == 0) {
                                Date endTime3 = subscriptionModel2.getEndTime();
                                long timeInMillis = (endTime3 == null ? 0L : endTime3.getTime()) - Calendar.getInstance().getTimeInMillis();
                                if (timeInMillis < 0) {
                                    durationString = "- / ";
                                } else {
                                    StringBuilder sb = new StringBuilder();
                                    // toDays truncates, so 36 hours left prints 1.
                                    sb.append(TimeUnit.MILLISECONDS.toDays(timeInMillis));
                                    sb.append(" / ");
                                    durationString = sb.toString();
                                }
                            } else {
                                StringBuilder sb2 = new StringBuilder();
                                sb2.append(subscriptionModel2.getDurationInDays());
                                sb2.append(" / ");
                                durationString = sb2.toString();
                            }
                        }
                        str2 = Intrinsics.stringPlus(str2, durationString);
                        i = i2;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                // Ride counts get the same first-seen dedup, keyed on rideCountPerInterval, but
                // they are joined in their original order without sorting.
                Iterable subscriptions2 = subscriptionByTypeItem.subscriptions;
                HashSet newHashSet2 = new HashSet();
                ArrayList newArrayList2 = new ArrayList();
                for (Object t2 : subscriptions2) {
                    if (newHashSet2.add(((SubscriptionModel) t2).getRideCountPerInterval())) {
                        newArrayList2.add(t2);
                    }
                }
                String str3 = "";
                int i3 = 0;
                for (Object rideCountItem : newArrayList2) {
                    int i4 = i3 + 1;
                    if (i3 >= 0) {
                        int rideCountPerInterval2 = ((SubscriptionModel) rideCountItem).getRideCountPerInterval();
                        // Zero means unlimited and shows the not_limited text. A separator follows
                        // every entry except the last, so counts 0, 10, 0, 20 give the not_limited
                        // text followed by " / 10 / 20".
                        String rideCountString = rideCountPerInterval2 == 0 ? this.itemView.getResources().getString(R.string.not_limited) : String.valueOf(rideCountPerInterval2);
                        Intrinsics.checkNotNullExpressionValue(rideCountString, "if (rideCount == 0) {\n  \u2026.toString()\n            }");
                        if (i3 != newArrayList2.size() - 1) {
                            rideCountString = Intrinsics.stringPlus(rideCountString, " / ");
                        }
                        str3 = Intrinsics.stringPlus(str3, rideCountString);
                        i3 = i4;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                ((SubscriptionByTypeBinding) this.binding4).durationText.setText(str2);
                ((SubscriptionByTypeBinding) this.binding4).rideCountText.setText(str3);
                // The title is picked by the group's subscription type. Any type without a branch,
                // including Default, OneTimeRide and Other, sets empty text instead of a resource
                // string.
                TextView textView3 = ((SubscriptionByTypeBinding) this.binding4).titleText;
                SubscriptionType subscriptionType = subscriptionByTypeItem.subscriptionType;
                SubscriptionType.FreeStart freeStart = SubscriptionType.FreeStart.INSTANCE;
                textView3.setText(Intrinsics.areEqual(subscriptionType, freeStart) ? this.itemView.getResources().getString(R.string.free_starts) : Intrinsics.areEqual(subscriptionType, SubscriptionType.FreeRideDuration.INSTANCE) ? this.itemView.getResources().getString(R.string.minutes_package) : Intrinsics.areEqual(subscriptionType, SubscriptionType.LimitedRideCount.INSTANCE) ? this.itemView.getResources().getString(R.string.rides_package) : Intrinsics.areEqual(subscriptionType, SubscriptionType.FreeRideDurationWithoutUnlock.INSTANCE) ? this.itemView.getResources().getString(R.string.minutes_package_wo_unlock) : "");
                TextView textView4 = ((SubscriptionByTypeBinding) this.binding4).descriptionText;
                SubscriptionType subscriptionType2 = subscriptionByTypeItem.subscriptionType;
                // str still holds the "" it was declared with, because only str2 was reassigned
                // while joining durations, so unmatched types get an empty description.
                String descriptionString = Intrinsics.areEqual(subscriptionType2, freeStart) ? this.itemView.getResources().getString(R.string.free_starts_desc) : Intrinsics.areEqual(subscriptionType2, SubscriptionType.FreeRideDuration.INSTANCE) ? this.itemView.getResources().getString(R.string.minutes_package_desc) : Intrinsics.areEqual(subscriptionType2, SubscriptionType.FreeRideDurationWithoutUnlock.INSTANCE) ? this.itemView.getResources().getString(R.string.minutes_package_desc_wo_unlock) : Intrinsics.areEqual(subscriptionType2, SubscriptionType.LimitedRideCount.INSTANCE) ? this.itemView.getResources().getString(R.string.rides_package_desc) : str;
                textView4.setText(descriptionString);
                return;
            default:
                // Labels the radio option by vehicle type; Other types leave the radio's existing
                // text in place.
                VehicleTypeItem vehicleTypeItem = (VehicleTypeItem) obj;
                ((RadioItemBinding) this.binding4).setViewModel(vehicleTypeItem);
                VehicleType vehicleType2 = vehicleTypeItem.vehicleType;
                if (Intrinsics.areEqual(vehicleType2, VehicleType.Bicycle.INSTANCE)) {
                    ((RadioItemBinding) this.binding4).optionRadio.setText(this.itemView.getResources().getString(R.string.rent_help_bicycle_title));
                } else if (Intrinsics.areEqual(vehicleType2, VehicleType.KickScooter.INSTANCE)) {
                    ((RadioItemBinding) this.binding4).optionRadio.setText(this.itemView.getResources().getString(R.string.rent_help_scooter_title));
                } else if (Intrinsics.areEqual(vehicleType2, VehicleType.EBicycle.INSTANCE)) {
                    ((RadioItemBinding) this.binding4).optionRadio.setText(this.itemView.getResources().getString(R.string.rent_help_e_bicycle_title));
                } else if (vehicleType2 instanceof VehicleType.Other) {
                }
        }
    }

    /**
     * Builds a holder for a user's subscription row (kind 1) and hands the binding and listener to
     * BindingViewHolder.
     */
    public ItemViewHolder(SubscriptionBinding subscriptionBinding, Function1<? super SubscriptionModel, Unit> function1) {
        super(subscriptionBinding, function1);
        this.binding4 = subscriptionBinding;
        this.kind = 1;
    }

    /**
     * Builds a report type row holder (kind 0); ReportTypeAdapter creates this one.
     */
    public ItemViewHolder(ItemDetailBinding itemDetailBinding, Function1<? super ReportTypeModelItem, Unit> function1) {
        super(itemDetailBinding, function1);
        this.binding4 = itemDetailBinding;
        this.kind = 0;
    }

    /**
     * Builds a grouped subscriptions row holder (kind 2).
     */
    public ItemViewHolder(SubscriptionByTypeBinding subscriptionByTypeBinding, Function1<? super SubscriptionByTypeItem, Unit> function1) {
        super(subscriptionByTypeBinding, function1);
        this.binding4 = subscriptionByTypeBinding;
        this.kind = 2;
    }

    /**
     * Builds a vehicle type radio row holder (kind 3), which bind's default branch fills.
     */
    public ItemViewHolder(RadioItemBinding radioItemBinding, Function1<? super VehicleTypeItem, Unit> function1) {
        super(radioItemBinding, function1);
        this.binding4 = radioItemBinding;
        this.kind = 3;
    }
}
