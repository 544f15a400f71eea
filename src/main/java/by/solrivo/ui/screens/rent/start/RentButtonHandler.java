/*
 * Rent-button callback. It gathers the vehicle number, the checked subscription and the last known
 * location from the start-rent view model at click time. It then launches the rent coroutine in
 * the view model's scope, which cancels the coroutine when the view model is cleared.
 */
package by.solrivo.ui.screens.rent.start;

import android.location.Location;

import androidx.lifecycle.ViewModelKt;

import by.solrivo.domain.models.VehicleModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.rent.start.StartRentViewModel;
import app.rent.start.SubscriptionModelItem;
import app.rent.start.VehicleRentCoroutine;

public final class RentButtonHandler extends Lambda<Unit> implements Function0<Unit> {
    public final StartRentFragment fragment;

    public RentButtonHandler(StartRentFragment startRentFragment) {
        super(0);
        this.fragment = startRentFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        startRent();
        return Unit.INSTANCE;
    }

    public final void startRent() {
        StartRentViewModel viewModel = this.fragment.getBinding().getViewModel();
        // Nothing happens when the binding has no view model yet.
        if (viewModel != null) {
            VehicleModel vehicle = viewModel.vehicleModel.getValue();
            String number;
            // A missing vehicle and a vehicle without a number both fall back to an empty number
            // string.
            if (vehicle == null || (number = vehicle.getNumber()) == null) {
                number = "";
            }
            List<SubscriptionModelItem> items = viewModel.getSubscriptions().getValue();
            // It stays null when the list is absent or no item is checked, and null is then handed
            // to the rent call.
            SubscriptionModelItem selectedItem = null;
            if (items != null) {
                // first subscription marked as selected, if any
                for (SubscriptionModelItem item : items) {
                    if (item.checked) {
                        selectedItem = item;
                        break;
                    }
                }
            }
            // This may be null when no location has been recorded, and it is passed on unchanged.
            Location location = viewModel.getLastLocation().getValue();
            // The lambda below needs final copies because number is assigned in two places and is
            // not effectively final.
            final String vehicleNumber = number;
            final SubscriptionModelItem subscription = selectedItem;
            // The coroutine uses the default start, and the view model fills two of vehicleRent's
            // parameters; it reads the values captured above, not the ones live when it runs.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> VehicleRentCoroutine.vehicleRent(scope, viewModel, viewModel, vehicleNumber, location, subscription, continuation));
        }
    }
}
