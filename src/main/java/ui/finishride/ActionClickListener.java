/*
 * Serves as one click listener for two screens, choosing its action by the type code given at
 * construction. Type 0 casts owner to the finish ride fragment and argument to the ride. It then
 * starts finishing the ride in the view model's coroutine scope for the listed vehicle types and
 * fires the map view model's finish event. Every other type casts owner to the payment methods
 * view model and argument to a delete callback, which receives the currently selected payment
 * method.
 */
package ui.finishride;

import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.ui.dialog.CommonUtils;
import app.ui.dialog.SubscriptionMapper;

import by.solrivo.domain.models.PaymentMethodModel;
import by.solrivo.domain.models.RideModel;
import by.solrivo.domain.models.VehicleType;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import map.MapViewModel;
import map.PerformFinishingRideFromDialogAction;

import payment.methods.PaymentMethodsViewModel;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Its runtime class must match type: a FinishRideFragment for 0 and a PaymentMethodsViewModel
     * otherwise, or the cast in onClick throws ClassCastException.
     */
    public final Object owner;
    public final Object argument;

    public ActionClickListener(Object owner, Object argument, int type) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FinishRideFragment fragment = (FinishRideFragment) this.owner;
                RideModel ride = (RideModel) this.argument;
                int i = FinishRideFragment.defaultState;
                // These throw a NullPointerException when owner or argument is null, before any
                // view model is touched.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(ride, "$ride");
                MapViewModel mapViewModel = fragment.getViewModel();
                Objects.requireNonNull(mapViewModel);
                VehicleType vehicleType = ride.getBike().getType();
                // Bicycles, e-bicycles and kick scooters start the finishing coroutine in the view
                // model scope; a finished bicycle goes on to pendingRide. Other types take neither
                // branch.
                if (Intrinsics.areEqual(vehicleType, VehicleType.Bicycle.INSTANCE) || Intrinsics.areEqual(vehicleType, VehicleType.EBicycle.INSTANCE)
                        || Intrinsics.areEqual(vehicleType, VehicleType.KickScooter.INSTANCE)) {
                    // launch returns a Job at once without waiting for the finishing action, so
                    // the event trigger below does not depend on its outcome.
                    BuildersKt.launch(CommonUtils.getViewModelScope(mapViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PerformFinishingRideFromDialogAction(mapViewModel, mapViewModel, ride).execute(continuation));
                } else if (!(vehicleType instanceof VehicleType.Other)) {
                }
                // Reached for every vehicle type, including those that launch nothing.
                SubscriptionMapper.trigger(mapViewModel.finishEvent);
                return;
            default:
                PaymentMethodsViewModel paymentMethods = (PaymentMethodsViewModel) this.owner;
                Function1 deleteClickListener = (Function1) this.argument;
                Intrinsics.checkNotNullParameter(paymentMethods, "this$0");
                Intrinsics.checkNotNullParameter(deleteClickListener, "$deleteClickListener");
                // The selection's current value is passed unchanged to the delete callback.
                deleteClickListener.invoke((PaymentMethodModel) paymentMethods.selection.getValue());
                return;
        }
    }
}
