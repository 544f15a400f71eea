/*
 * Observer that either draws a ride onto the ride screen (kind 0) or hands it to the map view
 * model's current rides (any other kind). For kind 0 it first stores the ride and its bike in
 * RideViewModel, then replaces the fragment's refresh Timer. Next it picks a MotionLayout state,
 * status badge and duration from the rent status, and fades the loading overlay. Finally it fills
 * the bike details and rebinds every button to listeners that capture this ride. Each update
 * cancels the Timer left by the previous one, so only tasks for the latest ride post to
 * selectedPosition.
 */
package app.ride;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import by.solrivo.domain.models.DateUnitType;
import by.solrivo.domain.models.LoadingStatus;
import by.solrivo.domain.models.LocationZoneState;
import by.solrivo.domain.models.ParkingImageStatus;
import by.solrivo.domain.models.PriceModel;
import by.solrivo.domain.models.RentStatus;
import by.solrivo.domain.models.RideModel;
import by.solrivo.domain.models.VehicleType;

import java.util.Date;
import java.util.Timer;

import app.dialogs.ConfirmClickListener;
import kotlin.jvm.internal.Intrinsics;
import map.MapViewModel;
import ua.com.bikenow.R;

public final class RideStateObserver implements Observer {
    /**
     * 0 renders the ride on the ride screen. Any other value only forwards it to
     * MapViewModel.updateCurrentRides.
     */
    public final int kind;

    public final RideFragment fragment;

    public RideStateObserver(RideFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                RideFragment fragment = this.fragment;
                RideModel ride = (RideModel) object;
                int i = RideFragment.INITIAL_INDEX;

                // The view model gets the ride and bike before the views are changed, and
                // onProfileChanged runs right after.
                RideViewModel viewModel = fragment.getViewModel();
                viewModel.rideModelSource.setValue(ride);
                viewModel.vehicleData.setValue(ride.getBike());
                viewModel.onProfileChanged();
                // Cancelling stops elapsed-time tasks scheduled for the previous ride state.
                // Without it, an old riding or pause counter would keep posting to
                // selectedPosition alongside, or instead of, the new value.
                Timer timer = fragment.refreshTimer;
                if (timer != null) {
                    timer.cancel();
                }

                // A new Timer is made on every update, even for states that schedule nothing,
                // because a cancelled Timer throws IllegalStateException when asked to schedule.
                fragment.refreshTimer = new Timer();
                RentStatus rentStatus = ride.getStatus();
                if (rentStatus instanceof RentStatus.Unlocking) {
                    fragment.getBinding().motionLayout.transitionToState(R.id.unlocking);
                    SpannableString spannableString = new SpannableString(fragment.getString(R.string.the_lock_did_not_unlock_what_is_the_problem));
                    // The underline spans the whole text, from 0 to its length. The text's click
                    // opens the unlocking helper through the ride-first RideDetailsClickListener
                    // bound below.
                    spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                    fragment.getBinding().unlockProblemText.setText(spannableString);
                } else if (rentStatus instanceof RentStatus.Riding) {
                    fragment.getBinding().timerCaption.setText(fragment.getString(R.string.duration));
                    fragment.getBinding().motionLayout.transitionToState(R.id.rideSet);
                    timer = fragment.refreshTimer;
                    if (timer != null) {
                        // The first run is now, then every 1000 ms. Each run posts seconds since
                        // the ride's start time, so the counter is correct even if this update
                        // arrives mid-ride.
                        timer.schedule(new RideElapsedTimerTask(ride, fragment), new Date(), 1000L);
                    }

                } else {
                    String string;
                    if (rentStatus instanceof RentStatus.EndNotPaid) {
                        // An ended ride shows a fixed duration, (end - start) / 1000; for example
                        // 10:00:00 to 10:25:30 gives 1530 s. No task is scheduled, so the value
                        // stays put. setValue suits the main thread, where observers run, and the
                        // end time must be non-null here.
                        fragment.selectedPosition.setValue((ride.getEndTime().getTime() - ride.getStartTime().getTime()) / 1000L);
                        // If a parking photo can still be attached, the orange no-photo badge and
                        // the notImage state are shown. Otherwise the red not-paid badge and the
                        // endNotPaid state are shown.
                        if (Intrinsics.areEqual(ride.getParkingImageStatus(), ParkingImageStatus.CanBeAttached.INSTANCE)) {
                            fragment.getBinding().rideStatusBadge.setText(fragment.getString(R.string.no_photo));
                            TextView statusBadge = fragment.getBinding().rideStatusBadge;
                            statusBadge.setBackground(fragment.getResources().getDrawable(R.drawable.rectangle_rounded7dp_orange_stroke));
                            statusBadge.setTextColor(fragment.getResources().getColor(R.color.colorOrange));
                            statusBadge.setCompoundDrawablesWithIntrinsicBounds(fragment.getResources().getDrawable(R.drawable.ic_take_photo_orange), null, null, null);
                            fragment.getBinding().motionLayout.transitionToState(R.id.notImage);
                        } else {
                            fragment.getBinding().rideStatusBadge.setText(fragment.getString(R.string.not_payed));
                            TextView statusBadge = fragment.getBinding().rideStatusBadge;
                            statusBadge.setBackground(fragment.getResources().getDrawable(R.drawable.rectangle_rounded7dp_red_stroke));
                            statusBadge.setTextColor(fragment.getResources().getColor(R.color.colorRed));
                            statusBadge.setCompoundDrawablesWithIntrinsicBounds(fragment.getResources().getDrawable(R.drawable.ic_cross_red), null, null, null);
                            fragment.getBinding().motionLayout.transitionToState(R.id.endNotPaid);
                        }
                    } else if (rentStatus instanceof RentStatus.Paid) {
                        // A paid ride shows the same fixed duration. Only the can-attach photo
                        // case changes the badge and transition; for any other parking image
                        // status this branch sets neither, and the layout keeps its current state.
                        fragment.selectedPosition.setValue((ride.getEndTime().getTime() - ride.getStartTime().getTime()) / 1000L);
                        if (Intrinsics.areEqual(ride.getParkingImageStatus(), ParkingImageStatus.CanBeAttached.INSTANCE)) {
                            fragment.getBinding().rideStatusBadge.setText(fragment.getString(R.string.no_photo));
                            TextView statusBadge = fragment.getBinding().rideStatusBadge;
                            statusBadge.setBackground(fragment.getResources().getDrawable(R.drawable.rectangle_rounded7dp_orange_stroke));
                            statusBadge.setTextColor(fragment.getResources().getColor(R.color.colorOrange));
                            statusBadge.setCompoundDrawablesWithIntrinsicBounds(fragment.getResources().getDrawable(R.drawable.ic_take_photo_orange), null, null, null);
                            fragment.getBinding().motionLayout.transitionToState(R.id.notImage);
                        }

                    } else if (rentStatus instanceof RentStatus.Paused) {
                        // The caption shows the minimum pause length, formatted from the pause
                        // unit type and the maximum pause unit count. A missing price passes nulls
                        // to the formatter.
                        TextView captionView = fragment.getBinding().timerCaption;
                        viewModel = fragment.getViewModel();
                        PriceModel price = ride.getPrice();
                        DateUnitType type = price == null ? null : price.getPauseUnitType();
                        PriceModel price2 = ride.getPrice();
                        string = viewModel.getDateUnitTypeResource.format(type, price2 == null ? null : price2.getPauseUnitCountMax());
                        String str = "";
                        // The at-least caption appears only when the zone state is None. In every
                        // other zone state the caption is set to an empty string.
                        if (Intrinsics.areEqual(ride.getLocationZoneType(), LocationZoneState.None.INSTANCE)) {
                            str = fragment.getString(R.string.at_least_template, string);
                        }

                        captionView.setText(str);
                        // Pause price text is built from the pause price, the currency and a
                        // minutes plural. The plural picks its form from pauseUnitCount, falling
                        // back to 0 when the price or count is null, while the value formatted
                        // into it stays the raw possibly-null count.
                        fragment.getBinding().pausePriceText.setText(fragment.getString(R.string.pause_template, ride.getPrice() == null ? null : ride.getPrice().getPausePrice(), ride.getPrice() == null ? null : ride.getPrice().getCurrency(), fragment.getResources().getQuantityString(R.plurals.time_minutes, ride.getPrice() != null && (ride.getPrice().getPauseUnitCount() != null) ? ride.getPrice().getPauseUnitCount().intValue() : 0, ride.getPrice() == null ? null : ride.getPrice().getPauseUnitCount())));
                        fragment.getBinding().motionLayout.transitionToState(R.id.pauseRideSet);
                        if (!(ride.getPrice() == null || ride.getPrice().getPauseUnitCountMax() == null)) {
                            ride.getPrice().getPauseUnitCountMax().intValue();
                        }

                        // The pause counter runs only when the pause start time is known. Without
                        // it, nothing is scheduled, and selectedPosition keeps its last value in
                        // the paused state.
                        Date pauseStartTime = ride.getPauseStartTime();
                        if (pauseStartTime != null) {
                            timer = fragment.refreshTimer;
                            if (timer != null) {
                                timer.schedule(new PauseElapsedTimerTask(pauseStartTime, fragment), new Date(), 1000L);
                            }

                        }

                    } else {
                        if (rentStatus instanceof RentStatus.PauseOnLock) {
                            VehicleType type2 = ride.getBike().getType();
                            // Bicycle and e-bicycle share the bike wording, kick scooter has its
                            // own, and any other type gets the generic text.
                            int pauseReasonId = Intrinsics.areEqual(type2, VehicleType.Bicycle.INSTANCE) || Intrinsics.areEqual(type2, VehicleType.EBicycle.INSTANCE) ? R.string.waiting_action_pause_bike : Intrinsics.areEqual(type2, VehicleType.KickScooter.INSTANCE) ? R.string.waiting_action_pause_scooter : R.string.waiting_action_pause_other;

                            string = fragment.getString(pauseReasonId);
                            fragment.getBinding().pauseOnLockText.setText(string);
                            fragment.getBinding().motionLayout.transitionToState(R.id.pauseOnLock);
                        } else if (rentStatus instanceof RentStatus.Canceled) {
                            // A canceled ride shows the same fixed duration and the same
                            // photo-only badge handling as a paid one, so its end time must be
                            // non-null too.
                            fragment.selectedPosition.setValue((ride.getEndTime().getTime() - ride.getStartTime().getTime()) / 1000L);
                            if (Intrinsics.areEqual(ride.getParkingImageStatus(), ParkingImageStatus.CanBeAttached.INSTANCE)) {
                                fragment.getBinding().rideStatusBadge.setText(fragment.getString(R.string.no_photo));
                                TextView statusBadge = fragment.getBinding().rideStatusBadge;
                                statusBadge.setBackground(fragment.getResources().getDrawable(R.drawable.rectangle_rounded7dp_orange_stroke));
                                statusBadge.setTextColor(fragment.getResources().getColor(R.color.colorOrange));
                                statusBadge.setCompoundDrawablesWithIntrinsicBounds(fragment.getResources().getDrawable(R.drawable.ic_take_photo_orange), null, null, null);
                                fragment.getBinding().motionLayout.transitionToState(R.id.notImage);
                            }

                        } else {
                            boolean isOther = rentStatus instanceof RentStatus.Other;
                        }

                    }

                }

                LoadingStatus loadingStatus = ride.getLoadingStatus();
                // Fade in only when the overlay is not already VISIBLE (0), so repeated Loading
                // updates do not restart the animation.
                if (Intrinsics.areEqual(loadingStatus, LoadingStatus.Loading.INSTANCE)) {
                    if (fragment.getBinding().loadingView.getVisibility() != 0) {
                        // The view is made visible before the animation starts; otherwise the
                        // fade-in would not be drawn.
                        fragment.getBinding().loadingView.setVisibility(0);
                        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                        // Both fades last the platform's short animation time.
                        animation.setDuration((long) fragment.getResources().getInteger(android.R.integer.config_shortAnimTime));
                        fragment.getBinding().loadingView.startAnimation(animation);
                    }
                } else if (Intrinsics.areEqual(loadingStatus, LoadingStatus.Loaded.INSTANCE)) {
                    // Fade out only when the overlay is not already INVISIBLE (4). The view stays
                    // visible while fading, and RideAnimationEndListener hides it at the end. Any
                    // other loading status leaves the overlay unchanged.
                    if (fragment.getBinding().loadingView.getVisibility() != 4) {
                        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                        animation.setDuration((long) fragment.getResources().getInteger(android.R.integer.config_shortAnimTime));
                        animation.setAnimationListener(new RideAnimationEndListener(fragment));
                        fragment.getBinding().loadingView.startAnimation(animation);
                    }

                }

                VehicleType type3 = ride.getBike().getType();
                // Other is matched by type rather than compared with a shared instance. For these
                // types the vehicle-specific view is made INVISIBLE, and nothing in this method
                // shows it again.
                if (Intrinsics.areEqual(type3, VehicleType.Bicycle.INSTANCE) || Intrinsics.areEqual(type3, VehicleType.EBicycle.INSTANCE) || (type3 instanceof VehicleType.Other) || Intrinsics.areEqual(type3, VehicleType.KickScooter.INSTANCE)) {
                    fragment.getBinding().vehicleSpecificView.setVisibility(4);
                }

                fragment.getBinding().bikeNumberText.setText(ride.getBike().getNumber());
                // All listeners are rebound on each update so that each captures the current ride.
                // The int kinds and the constructor parameter order pick each button's action, for
                // example pause (0) versus ride event (1).
                fragment.getBinding().pauseButton.setOnClickListener(new RideCoroutineClickListener(fragment, ride, 0));
                fragment.getBinding().rideActionButton.setOnClickListener(new RideActionClickListener(fragment, ride, 0));
                fragment.getBinding().finishButton.setOnClickListener(new RideFinishClickListener(fragment, ride));
                fragment.getBinding().secondRideActionButton.setOnClickListener(new RideDetailsClickListener(fragment, ride));
                fragment.getBinding().optionButton.setOnClickListener(new ConfirmClickListener(fragment, 4));
                fragment.getBinding().rideEventButton.setOnClickListener(new RideCoroutineClickListener(fragment, ride, 1));
                fragment.getBinding().bikeNumberButton.setOnClickListener(new RideActionClickListener(fragment, ride, 1));
                fragment.getBinding().finishFromPauseButton.setOnClickListener(new RideFinishClickListener(ride, fragment));
                fragment.getBinding().unlockProblemText.setOnClickListener(new RideDetailsClickListener(ride, fragment));
                // The estimated distance label is removed from layout (GONE, 8) when the distance
                // is unknown, and made visible (0) when it is known.
                if (ride.getBike().getEstimatedDistanceKm() == null) {
                    fragment.getBinding().estimatedDistanceText.setVisibility(8);
                } else {
                    fragment.getBinding().estimatedDistanceText.setVisibility(0);
                    fragment.getBinding().estimatedDistanceText.setText(ride.getBike().getEstimatedDistanceKm().toString());
                }

                if (ride.getBike().getEstimatedDistanceKm() == null) {
                    fragment.getBinding().estimatedDistanceText.setVisibility(8);
                } else {
                    fragment.getBinding().estimatedDistanceText.setVisibility(0);
                    fragment.getBinding().estimatedDistanceText.setText(fragment.getString(R.string.estimated_distance_km_template, ride.getBike().getEstimatedDistanceKm()));
                }

                // The battery bar and text are hidden together when the percentage is null.
                // Otherwise both are shown, and the bar takes the integer value, for example 73
                // for 73 percent.
                if (ride.getBike().getPowerInPercent() == null) {
                    fragment.getBinding().powerProgress.setVisibility(8);
                    fragment.getBinding().powerText.setVisibility(8);
                } else {
                    fragment.getBinding().powerProgress.setVisibility(0);
                    fragment.getBinding().powerText.setVisibility(0);
                    fragment.getBinding().powerText.setText(fragment.getString(R.string.power_percents_template, ride.getBike().getPowerInPercent()));
                    fragment.getBinding().powerProgress.setProgress(ride.getBike().getPowerInPercent().intValue());
                }

                // The total cost is boxed as a Float and formatted with the ride's currency.
                fragment.getBinding().rideCostText.setText(fragment.getString(R.string.ride_cost_template, Float.valueOf(ride.getTotalRideCost()), ride.getCurrency()));
                return;
            }
            default: {
                RideFragment this_p = this.fragment;
                RideModel ride = (RideModel) object;
                int i = RideFragment.INITIAL_INDEX;

                MapViewModel mapViewModel = this_p.getRideViewModel();
                // For this kind only the map view model's current rides are updated; no views are
                // touched.
                mapViewModel.updateCurrentRides(ride);
                return;
            }
        }
    }
}
