/*
 * Binds a ride history details screen to a HistoryDetailsViewModel by observing two LiveData
 * sources, the selected ride and an end-not-paid flag, and turning them into texts, images and
 * visibilities. Change notifications, setViewModel and invalidateAll each set a bit in mDirtyFlags
 * and request a rebind. executeBindings then snapshots and clears those bits and recomputes only
 * the groups whose mask they hit. Click listeners built in the constructor send back, ride action
 * and share taps to onItemClick by id, which reads the current ride from the view model and pushes
 * it, or its id, into view model LiveData. Ride texts that need the view model's formatters stay
 * null until a view model is set through setViewModel or setVariable.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.history.HistoryDetailsViewModel;
import app.mapping.ResourceProvider;
import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.ImageBindingAdapters;
import app.ui.dialog.SubscriptionMapper;
import ua.com.bikenow.R;

import by.solrivo.domain.models.DateUnitType;
import by.solrivo.domain.models.PaymentDetailsModel;
import by.solrivo.domain.models.PenaltyModel;
import by.solrivo.domain.models.PriceModel;
import by.solrivo.domain.models.RideModel;
import by.solrivo.domain.models.SubscriptionModel;
import by.solrivo.domain.models.UserSubscriptionModel;
import by.solrivo.domain.models.VehicleModel;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Holds the views found by mapBindings and keeps mDirtyFlags in step with the observed values.
 * backButton, actionButton, container and mViewModel are not declared here; they come from
 * ToolbarBindingBase.
 */
public class RideDetailsBinding extends ToolbarBindingBase implements IndexedClickListener.ClickCallback {

    /**
     * Maps the layout ids of views that carry no binding expression to fixed slots 27 to 29 of the
     * array that mapBindings returns. It is filled in the static block at the end of the class.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Each listener wraps this binding with a fixed id, so every tap ends in onItemClick. They are
     * attached to views only when executeBindings sees the full invalidate bit 8.
     */
    public final View.OnClickListener onRideActionClickListener;
    public final View.OnClickListener onBackClickListener;
    public final View.OnClickListener onShareClickListener;

    public final AppCompatTextView durationText;
    public final AppCompatImageView routeImage;
    public final LinearLayout additionalContainer;
    public final AppCompatTextView bikeNumberText;
    public final AppCompatTextView caloriesText;
    public final AppCompatTextView distanceText;
    public final AppCompatTextView carbonText;
    public final AppCompatTextView lockStatusText;
    public final AppCompatImageView bikeImage;
    public final AppCompatTextView pauseText;
    public final AppCompatTextView priceText;
    public final TextView endTimeText;


    public final TextView paidBalanceText;
    public final TextView paidCashText;
    public final TextView paidGiftText;
    public final TextView subscriptionAvailableText;
    public final TextView subscriptionPriceText;

    /**
     * Besides its visibility, this container is clickable: executeBindings gives it the ride
     * action listener, which has id 2.
     */
    public final LinearLayout paidCashContainer;
    public final LinearLayout paidGiftContainer;
    public final LinearLayout priceContainer;

    public final TextView finalPriceText;
    public final TextView unlockPriceLabel;

    public final LinearLayout subscriptionContainer;

    /**
     * Pending work bits: 1 means the ride LiveData changed, 2 means isEndNotPaid changed, 4 means
     * the view model was replaced, and 8 means a full invalidate. All reads and writes happen
     * under synchronized(this).
     */
    public long mDirtyFlags;

    /**
     * The 30 sizes the result array so that indices 0 to 29 are valid; the highest index is the
     * detailsContainer slot from sViewsWithIds.
     */
    public RideDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }

    private RideDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to the base class matches the two local field ids, 0 and 1, used later by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2,
                (LinearLayout) bindings[29],
                (AppCompatImageButton) bindings[2],
                (AppCompatButton) bindings[25],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[27],
                (TextView) bindings[28]);

        // Starts with every bit set, but invalidateAll at the end of the constructor replaces this
        // value with 8.
        this.mDirtyFlags = -1L;

        // Each bound view's layout tag is cleared once the view has been picked out of bindings.
        backButton.setTag(null);

        // Indices follow the layout's binding tags. Slots 2 and 25 are the back and action
        // buttons, which were already handed to the base class.
        this.routeImage = (AppCompatImageView) bindings[1];
        this.routeImage.setTag(null);

        this.durationText = (AppCompatTextView) bindings[10];
        this.durationText.setTag(null);

        this.pauseText = (AppCompatTextView) bindings[11];
        this.pauseText.setTag(null);

        this.priceText = (AppCompatTextView) bindings[12];
        this.priceText.setTag(null);

        this.unlockPriceLabel = (TextView) bindings[13];
        this.unlockPriceLabel.setTag(null);

        this.priceContainer = (LinearLayout) bindings[14];
        this.priceContainer.setTag(null);

        this.finalPriceText = (TextView) bindings[15];
        this.finalPriceText.setTag(null);

        this.additionalContainer = (LinearLayout) bindings[16];
        this.additionalContainer.setTag(null);

        this.subscriptionPriceText = (TextView) bindings[17];
        this.subscriptionPriceText.setTag(null);

        this.subscriptionAvailableText = (TextView) bindings[18];
        this.subscriptionAvailableText.setTag(null);

        this.subscriptionContainer = (LinearLayout) bindings[19];
        this.subscriptionContainer.setTag(null);

        this.paidGiftText = (TextView) bindings[20];
        this.paidGiftText.setTag(null);

        this.paidGiftContainer = (LinearLayout) bindings[21];
        this.paidGiftContainer.setTag(null);

        this.paidBalanceText = (TextView) bindings[22];
        this.paidBalanceText.setTag(null);

        this.paidCashContainer = (LinearLayout) bindings[23];
        this.paidCashContainer.setTag(null);

        this.paidCashText = (TextView) bindings[24];
        this.paidCashText.setTag(null);

        this.lockStatusText = (AppCompatTextView) bindings[26];
        this.lockStatusText.setTag(null);

        this.endTimeText = (TextView) bindings[3];
        this.endTimeText.setTag(null);

        ((LinearLayout) bindings[4]).setTag(null);

        this.distanceText = (AppCompatTextView) bindings[5];
        this.distanceText.setTag(null);

        this.caloriesText = (AppCompatTextView) bindings[6];
        this.caloriesText.setTag(null);

        this.carbonText = (AppCompatTextView) bindings[7];
        this.carbonText.setTag(null);

        this.bikeImage = (AppCompatImageView) bindings[8];
        this.bikeImage.setTag(null);


        this.bikeNumberText = (AppCompatTextView) bindings[9];
        this.bikeNumberText.setTag(null);


        actionButton.setTag(null);
        container.setTag(null);

        // Tagging the root with this instance lets the data binding library return the same
        // binding for this root view later.
        root.setTag(R.id.dataBinding, this);

        // Callback ids: 1 - back, 2 - ride action, 3 - share
        onRideActionClickListener = new IndexedClickListener(this, 2);
        onBackClickListener = new IndexedClickListener(this, 1);
        onShareClickListener = new IndexedClickListener(this, 3);

        // Sets bit 8 and schedules the first executeBindings pass. Masks 13 and 14 both contain 8,
        // so that pass computes every text and visibility and also attaches the click listeners.
        invalidateAll();
    }

    /**
     * Mask 13 (ride, view model, full) drives every ride-derived text, image and visibility. Mask
     * 14 (lock flag, view model, full) drives lockStatusText. Bit 8 alone attaches the click
     * listeners.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot and the clear happen under one lock. A notification that arrives during
        // this pass therefore sets fresh bits and triggers another pass instead of being wiped
        // out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so the whole pass works against the same view model reference.
        HistoryDetailsViewModel mViewModel = this.mViewModel;
        int penaltiesVisibility;
        int subscriptionVisibility;
        int giftVisibility;
        int pauseVisibility;
        String priceString;
        String distanceString;
        String additionalString;
        String subscriptionAvailableString;
        String paidCashString;
        int cashVisibility;
        String vehicleNumber;
        VehicleModel bike;
        String caloriesString;
        String routeImageUrl;
        String endTimeString;
        String durationString;
        int lockStatusVisibility;
        String paidBalanceString;
        String pauseString;
        String subscriptionPriceString;
        String carbonString;
        int balanceVisibility;
        String paidGiftString;
        // Mask 15 covers every bit that mDirtyFlags receives. When none is set, the defaults in
        // the else branch are never written, because each later block tests a subset of these
        // bits.
        if ((dirtyFlags & 15L) != 0L) {
            long rideFlags = dirtyFlags & 13L;
            if (rideFlags != 0L) {
                LiveData<RideModel> liveData;
                if (mViewModel != null) {
                    liveData = mViewModel.mutableSelectedRide;
                } else {
                    liveData = null;
                }
                // Registers the ride LiveData as local field 0, so its changes come back through
                // onFieldChange case 0. Passing null when there is no view model drops any earlier
                // registration for that slot.
                updateLiveDataRegistration(0, liveData);
                RideModel rideModel;
                if (liveData != null) {
                    rideModel = liveData.getValue();
                } else {
                    rideModel = null;
                }
                Date endTime;
                PriceModel price;
                PaymentDetailsModel paymentDetails;
                List<PenaltyModel> penalties;
                Float carbonDioxide;
                Date startTime;
                Float calories;
                int totalPauseDurationSec;
                SubscriptionModel subscription;
                String currency;
                int distance;
                // Without a ride, every field falls back to null or zero, and the strings below
                // are still built from those empty values.
                if (rideModel != null) {
                    endTime = rideModel.getEndTime();
                    price = rideModel.getPrice();
                    paymentDetails = rideModel.getPaymentDetails();
                    penalties = rideModel.getPenalties();
                    distance = rideModel.getDistance();
                    carbonDioxide = rideModel.getCarbonDioxide();
                    bike = rideModel.getBike();
                    startTime = rideModel.getStartTime();
                    calories = rideModel.getCalories();
                    totalPauseDurationSec = rideModel.getTotalPauseDurationSec();
                    subscription = rideModel.getSubscription();
                    routeImageUrl = rideModel.getRouteImageUrl();
                    currency = rideModel.getCurrency();
                } else {
                    currency = null;
                    endTime = null;
                    distance = 0;
                    subscription = null;
                    price = null;
                    paymentDetails = null;
                    penalties = null;
                    carbonDioxide = null;
                    bike = null;
                    startTime = null;
                    calories = null;
                    totalPauseDurationSec = 0;
                    routeImageUrl = null;
                }
                if (mViewModel != null) {
                    // Strings that need the view model's formatters are built only in this branch;
                    // without a view model they stay null.
                    endTimeString = mViewModel.formatDate(endTime);

                    // Pause text: "<minutes> <seconds>", each part only when non-zero
                    Integer pauseDuration = totalPauseDurationSec;
                    // totalPauseDurationSec is boxed from an int, so the null checks below never
                    // take their null path. For example, 125 s gives 2 minutes and 5 seconds,
                    // while 60 s gives a minutes part and an empty seconds part.
                    ResourceProvider pauseResources = mViewModel.getHistoryTotalTimeString;
                    int pauseMinutes;
                    if (pauseDuration == null) {
                        pauseMinutes = 0;
                    } else {
                        pauseMinutes = pauseDuration.intValue() / 60;
                    }
                    int pauseSeconds;
                    if (pauseDuration == null) {
                        pauseSeconds = 0;
                    } else {
                        pauseSeconds = pauseDuration.intValue() % 60;
                    }
                    String pauseSecondsText = "";
                    String pauseMinutesText;
                    if (pauseMinutes > 0) {
                        pauseMinutesText = pauseResources.context.getString(R.string.time_minutes_short,
                                Integer.valueOf(pauseMinutes));
                    } else {
                        pauseMinutesText = "";
                    }
                    if (pauseSeconds > 0) {
                        pauseSecondsText = pauseResources.context.getString(R.string.time_seconds_short,
                                Integer.valueOf(pauseSeconds));
                    }
                    // Both parts go into the pattern even when empty. With zero pause the text is
                    // still built, but pauseVisibility hides pauseText.
                    pauseString = pauseResources.context.getString(R.string.history_details_pause_pattern,
                            pauseMinutesText, pauseSecondsText);

                    // Ride duration without the total pause time
                    Integer pauseDurationForTotal = totalPauseDurationSec;
                    ResourceProvider durationResources = mViewModel.getHistoryTotalTimeString;
                    Long startMillis;
                    if (startTime == null) {
                        startMillis = null;
                    } else {
                        startMillis = startTime.getTime();
                    }
                    Long endMillis;
                    if (endTime == null) {
                        endMillis = null;
                    } else {
                        endMillis = endTime.getTime();
                    }
                    // The pause is converted to milliseconds in int arithmetic before it is
                    // subtracted.
                    int pauseMillis = pauseDurationForTotal == null ? 0 : pauseDurationForTotal.intValue() * 1000;
                    // Stays empty rather than null when the ride lacks a start or an end time.
                    durationString = "";
                    if (startMillis != null && endMillis != null && pauseDurationForTotal != null) {
                        // For example, a start of 10:00:00, an end of 11:05:30 and 90 s of pause
                        // give 3,840,000 ms, which is 1 hour, 4 minutes and 0 seconds. Hours get
                        // text only when positive, minutes are always printed even when 0, and the
                        // seconds part stays empty when 0.
                        long totalMillis = endMillis - startMillis - pauseMillis;
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        long hours = unit.toHours(totalMillis);
                        long minutes = unit.toMinutes(totalMillis) % TimeUnit.HOURS.toMinutes(1L);
                        long seconds = unit.toSeconds(totalMillis) % TimeUnit.MINUTES.toSeconds(1L);
                        String hoursText;
                        if (hours > 0L) {
                            hoursText = durationResources.context.getString(R.string.time_hours_short,
                                    Long.valueOf(hours));
                        } else {
                            hoursText = "";
                        }
                        // durationString briefly holds the seconds text. It must be set before the
                        // next statement, which passes it as the pattern's last argument and then
                        // overwrites it with the full result.
                        if (seconds > 0L) {
                            durationString = durationResources.context.getString(R.string.time_seconds_short,
                                    Long.valueOf(seconds));
                        }
                        durationString = durationResources.context.getResources()
                                .getString(R.string.history_details_h_m_s_pattern, hoursText,
                                        durationResources.context.getString(R.string.time_minutes_short,
                                                Long.valueOf(minutes)), durationString);
                    }
                    // The view model's mapper supplies the subscription title, and it is called
                    // even when subscription is null.
                    subscriptionPriceString = mViewModel.getSubscriptionTitleResource.getSubscriptionTitle(subscription);
                } else {
                    pauseString = null;
                    subscriptionPriceString = null;
                    endTimeString = null;
                    durationString = null;
                }
                DateUnitType pauseUnitType;
                int unitCount;
                Integer pauseUnitCount;
                Float pausePrice;
                DateUnitType priceUnitType;
                String priceCurrency;
                float priceValue;
                float unlockPrice;
                // Without a price, the numeric values default to 0, and the unit types, currency,
                // pause price and pause unit count default to null.
                if (price != null) {
                    pauseUnitType = price.getPauseUnitType();
                    unlockPrice = price.getUnlockPrice();
                    unitCount = price.getUnitCount();
                    priceCurrency = price.getCurrency();
                    priceValue = price.getPrice();
                    pauseUnitCount = price.getPauseUnitCount();
                    priceUnitType = price.getPriceUnitType();
                    pausePrice = price.getPausePrice();
                } else {
                    pauseUnitType = null;
                    unlockPrice = 0.0F;
                    priceUnitType = null;
                    unitCount = 0;
                    priceCurrency = null;
                    priceValue = 0.0F;
                    pausePrice = null;
                    pauseUnitCount = null;
                }
                float debitGiftAmount;
                float debitBalance;
                float debitCash;
                // Missing payment details count as three zero debits, which hides all three paid
                // rows.
                if (paymentDetails != null) {
                    debitGiftAmount = paymentDetails.getDebitGiftAmount();
                    debitBalance = paymentDetails.getDebitBalance();
                    debitCash = paymentDetails.getDebitCash();
                } else {
                    debitCash = 0.0F;
                    debitGiftAmount = 0.0F;
                    debitBalance = 0.0F;
                }
                // Visibility tests only whether penalties is null. An empty list therefore still
                // shows the penalty views, with a count of 0.
                int penaltyCount = penalties != null ? penalties.size() : 0;
                boolean hasPenalties = penalties != null;
                float distanceMeters = distance;
                // carbonDioxide and calories are passed as Float objects and are null when there
                // is no ride.
                carbonString = carbonText.getResources().getString(R.string.d_n_gr, carbonDioxide);
                caloriesString = caloriesText.getResources().getString(R.string.d_n_kcals, calories);
                // The pause text is shown only when the total pause is positive.
                boolean hasPause = totalPauseDurationSec > 0;
                boolean hasSubscription = subscription != null;
                if (rideFlags != 0L) {
                    dirtyFlags |= hasPenalties ? 32L : 16L;
                }
                if ((dirtyFlags & 13L) != 0L) {
                    dirtyFlags |= hasPause ? 131072L : 65536L;
                }
                if ((dirtyFlags & 13L) != 0L) {
                    dirtyFlags |= hasSubscription ? 128L : 64L;
                }
                // The bike number is null when the ride has no bike. The bike object itself goes
                // to SubscriptionMapper.setVehicleImage further down.
                vehicleNumber = bike != null ? bike.getNumber() : null;
                UserSubscriptionModel userSubscription;
                if (subscription != null) {
                    userSubscription = subscription.getUserSubscription();
                } else {
                    userSubscription = null;
                }
                // A missing pause unit count becomes 0 before it is formatted.
                int pauseUnitCountValue = ViewDataBinding.safeUnbox(pauseUnitCount);
                // All three paid strings use the ride's currency, while priceString below uses the
                // price's own currency.
                paidGiftString = paidGiftText.getResources()
                        .getString(R.string.history_details_paid_pattern, Float.valueOf(debitGiftAmount), currency);
                // A paid row is visible only for a strictly positive debit, yet its text is built
                // even for 0.
                boolean hasGiftDebit = debitGiftAmount > 0.0F;
                boolean hasBalanceDebit = debitBalance > 0.0F;
                paidBalanceString = paidBalanceText.getResources()
                        .getString(R.string.history_details_paid_pattern, Float.valueOf(debitBalance), currency);
                boolean hasCashDebit = debitCash > 0.0F;
                paidCashString = paidCashText.getResources()
                        .getString(R.string.history_details_paid_pattern, Float.valueOf(debitCash), currency);
                // Formats the penalty count; the result is written into finalPriceText.
                additionalString = finalPriceText.getResources()
                        .getString(R.string.history_details_additional_body, Integer.valueOf(penaltyCount));
                // Visibility values 0 and 8 are View.VISIBLE and View.GONE.
                penaltiesVisibility = hasPenalties ? 0 : 8;
                // For example, a distance of 2500 m becomes 2.5 km.
                float distanceKm = distanceMeters / 1000.0F;
                pauseVisibility = hasPause ? 0 : 8;
                subscriptionVisibility = hasSubscription ? 0 : 8;
                if ((dirtyFlags & 13L) != 0L) {
                    dirtyFlags |= hasGiftDebit ? 32768L : 16384L;
                }
                if ((dirtyFlags & 13L) != 0L) {
                    dirtyFlags |= hasBalanceDebit ? 2048L : 1024L;
                }
                if ((dirtyFlags & 13L) != 0L) {
                    dirtyFlags |= hasCashDebit ? 512L : 256L;
                }
                // The price unit text is formatted with unitCount, while pauseUnitText below uses
                // the unboxed pause unit count.
                String priceUnitText = mViewModel != null
                        ? mViewModel.getPriceUnitTypeResource.formatDateUnit(priceUnitType, Integer.valueOf(unitCount)) : null;
                // Null when either the subscription or its user subscription is missing;
                // formatDate then receives null.
                Date subscriptionEndTime = userSubscription != null ? userSubscription.getEndTime() : null;
                String pauseUnitText;
                String subscriptionEndString;
                if (mViewModel != null) {
                    pauseUnitText = mViewModel.getPriceUnitTypeResource.formatDateUnit(pauseUnitType, pauseUnitCountValue);
                    subscriptionEndString = mViewModel.formatDate(subscriptionEndTime);
                } else {
                    pauseUnitText = null;
                    subscriptionEndString = null;
                }
                giftVisibility = hasGiftDebit ? 0 : 8;
                balanceVisibility = hasBalanceDebit ? 0 : 8;
                cashVisibility = hasCashDebit ? 0 : 8;
                distanceString = distanceText.getResources().getString(R.string.d_n_km, Float.valueOf(distanceKm));
                // Arguments, in order: unlock price, price currency, price per unit, unit text,
                // pause price and pause unit text. pausePrice stays a Float that may be null.
                priceString = priceText.getResources()
                        .getString(R.string.history_details_price_pattern, Float.valueOf(unlockPrice),
                                priceCurrency, Float.valueOf(priceValue), priceUnitText, pausePrice, pauseUnitText);
                subscriptionAvailableString = subscriptionAvailableText.getResources()
                        .getString(R.string.history_details_subscription_available_till, subscriptionEndString);
            } else {
                priceString = null;
                distanceString = null;
                additionalString = null;
                subscriptionAvailableString = null;
                paidCashString = null;
                pauseVisibility = 0;
                penaltiesVisibility = 0;
                cashVisibility = 0;
                subscriptionVisibility = 0;
                giftVisibility = 0;
                vehicleNumber = null;
                balanceVisibility = 0;
                bike = null;
                caloriesString = null;
                routeImageUrl = null;
                endTimeString = null;
                durationString = null;
                paidBalanceString = null;
                pauseString = null;
                subscriptionPriceString = null;
                carbonString = null;
                paidGiftString = null;
            }

            // Recomputes for a lock flag change, a new view model or a full invalidate.
            long lockFlags = dirtyFlags & 14L;
            if (lockFlags != 0L) {
                LiveData<Boolean> isEndNotPaid = mViewModel != null ? mViewModel.isEndNotPaid : null;
                // Registers isEndNotPaid as local field 1, which matches onFieldChange case 1.
                updateLiveDataRegistration(1, isEndNotPaid);
                // A missing LiveData or a null value unboxes to false, and false hides
                // lockStatusText.
                boolean endNotPaid = ViewDataBinding.safeUnbox(isEndNotPaid != null
                        ? isEndNotPaid.getValue()
                        : null);
                if (lockFlags != 0L) {
                    dirtyFlags |= endNotPaid ? 8192L : 4096L;
                }
                lockStatusVisibility = endNotPaid ? 0 : 8;
            } else {
                lockStatusVisibility = 0;
            }
        } else {
            subscriptionAvailableString = null;
            subscriptionPriceString = null;
            paidGiftString = null;
            routeImageUrl = null;
            durationString = null;
            pauseString = null;
            priceString = null;
            pauseVisibility = 0;
            penaltiesVisibility = 0;
            balanceVisibility = 0;
            subscriptionVisibility = 0;
            additionalString = null;
            giftVisibility = 0;
            lockStatusVisibility = 0;
            cashVisibility = 0;
            paidBalanceString = null;
            paidCashString = null;
            endTimeString = null;
            distanceString = null;
            caloriesString = null;
            carbonString = null;
            bike = null;
            vehicleNumber = null;
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers. Back
        // goes to backButton, ride action to priceContainer and share to actionButton.
        if ((dirtyFlags & 8L) != 0L) {
            backButton.setOnClickListener(this.onBackClickListener);
            priceContainer.setOnClickListener(onRideActionClickListener);
            actionButton.setOnClickListener(this.onShareClickListener);
        }
        // Every ride-derived value is written to its view together, whenever any of bits 1, 4 or 8
        // is pending.
        if ((dirtyFlags & 13L) != 0L) {
            ImageBindingAdapters.loadImage(routeImage, routeImageUrl);
            TextViewBindingAdapter.setText(durationText, durationString);
            TextViewBindingAdapter.setText(pauseText, pauseString);
            pauseText.setVisibility(pauseVisibility);
            TextViewBindingAdapter.setText(priceText, priceString);
            unlockPriceLabel.setVisibility(penaltiesVisibility);
            priceContainer.setVisibility(penaltiesVisibility);
            TextViewBindingAdapter.setText(finalPriceText, additionalString);
            additionalContainer.setVisibility(subscriptionVisibility);
            TextViewBindingAdapter.setText(subscriptionPriceText, subscriptionPriceString);
            TextViewBindingAdapter.setText(subscriptionAvailableText, subscriptionAvailableString);
            this.subscriptionContainer.setVisibility(giftVisibility);
            TextViewBindingAdapter.setText(paidGiftText, paidGiftString);
            paidGiftContainer.setVisibility(balanceVisibility);
            TextViewBindingAdapter.setText(paidBalanceText, paidBalanceString);
            paidCashContainer.setVisibility(cashVisibility);
            TextViewBindingAdapter.setText(paidCashText, paidCashString);
            TextViewBindingAdapter.setText(endTimeText, endTimeString);
            TextViewBindingAdapter.setText(distanceText, distanceString);
            TextViewBindingAdapter.setText(caloriesText, caloriesString);
            TextViewBindingAdapter.setText(carbonText, carbonString);
            // Receives the bike object, or null when there is no ride or the ride has no bike.
            SubscriptionMapper.setVehicleImage(bikeImage, bike);
            TextViewBindingAdapter.setText(bikeNumberText, vehicleNumber);
        }
        // lockStatusText is the only view driven by mask 14.
        if ((dirtyFlags & 14L) != 0L) {
            lockStatusText.setVisibility(lockStatusVisibility);
        }
    }

    /**
     * Reports work pending whenever any dirty bit is set, reading the bits under the same lock
     * that executeBindings uses.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the pending bits with 8 instead of adding to them. Since masks 13 and 14 both
     * include 8, the next pass still recomputes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;

        }
        requestRebind();
    }

    /**
     * Turns a notification from a registered LiveData into its dirty bit: local field 0 (the ride)
     * sets 1, and local field 1 (isEndNotPaid) sets 2. Only field id 0, the whole-value change,
     * counts. Returning true lets the base class schedule a rebind, and returning false ignores
     * the change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 1:
                // isEndNotPaid changed
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags | 2;
                }
                return true;
            case 0:
                // rideModel changed
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags | 1;
                }
                return true;

            default:
                return false;

        }
    }

    /**
     * Bit 4 is in both masks 13 and 14. The next pass therefore re-registers both LiveData slots
     * from the new view model and rebuilds all derived state. Observers are notified and a rebind
     * is requested afterwards.
     */
    @Override
    public void setViewModel(HistoryDetailsViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Dispatches by the id given to each IndexedClickListener. Every case does nothing when the
     * view model is null, and cases 2 and 3 also do nothing when the ride LiveData or its current
     * value is null.
     */
    @Override
    public final void onItemClick(int position, View view) {
        switch(position) {
            case 2:
                HistoryDetailsViewModel mViewModel = this.mViewModel;
                boolean httpAuthTimeRes = mViewModel != null;
                if (httpAuthTimeRes) {
                    LiveData<RideModel> elapsedTimeRes = mViewModel.mutableSelectedRide;
                    if (elapsedTimeRes != null) {
                        RideModel ride = elapsedTimeRes.getValue();
                        if (ride != null) {
                            // The ride action sends only the ride id, to mutableDuration, whereas
                            // share in case 3 sends the whole ride, to mutableRide.
                            long rideId = ride.getId();
                            SubscriptionMapper.send(mViewModel.mutableDuration, rideId);
                        }
                    }
                }
                break;

            case 1:
                mViewModel = this.mViewModel;
                httpAuthTimeRes = mViewModel != null;

                if (httpAuthTimeRes) {
                    // The back tap triggers mutableState3 without reading the ride.
                    SubscriptionMapper.trigger(mViewModel.mutableState3);
                }
                break;
            // This is the last case, so it needs no break.
            case 3 :
                mViewModel = this.mViewModel;
                httpAuthTimeRes = mViewModel != null;
                if (httpAuthTimeRes) {
                    LiveData<RideModel> elapsedTimeRes = mViewModel.mutableSelectedRide;
                    if (elapsedTimeRes != null) {
                        RideModel ride = elapsedTimeRes.getValue();
                        if (ride != null) {
                            SubscriptionMapper.send(mViewModel.mutableRide, ride);
                        }
                    }
                }

        }
    }

    static {
        // Slots 27 to 29 sit above the highest tagged index, 26. The constructor passes
        // bindings[27], [28] and [29] to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleContainer, 27);
        sViewsWithIds.put(R.id.tvTitle, 28);
        sViewsWithIds.put(R.id.detailsContainer, 29);
    }

    /**
     * Accepts only BR.viewModel and casts the value to HistoryDetailsViewModel. Any other id
     * returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((HistoryDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
