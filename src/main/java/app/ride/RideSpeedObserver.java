/*
 * Serves two LiveData streams for a RideFragment from one class, with the stream chosen by kind at
 * construction. Bluetooth state changes lead to a dialog or to a vehicle refresh in the view
 * model. Speed gear changes update the speed text and its icon. LiveData delivers each value on
 * the main thread, which the view and setValue calls here need.
 */
package app.ride;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.vehicle.VehicleViewModel;

import ua.com.bikenow.R;

public final class RideSpeedObserver implements Observer {
    // 0 observes the Bluetooth state, any other value observes the speed gear.
    public final int kind;
    public final RideFragment fragment;

    public RideSpeedObserver(RideFragment rideFragment, int i) {
        this.kind = i;
        this.fragment = rideFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        TextView textView;
        int i;
        RideFragment rideFragment;
        switch (this.kind) {
            case 0:
                rideFragment = this.fragment;
                Integer num = (Integer) obj;
                // Fails with an exception if the observer was built with a null fragment.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rideFragment, "this$0");
                // A null state is ignored. Only 10 and 12 react: 10 opens the Bluetooth dialog,
                // and 12 re-posts the current vehicleData value to vehicleModel and reaches an
                // offline vehicle's lock. Any other state does nothing.
                if (num == null) {
                    return;
                }
                if (num.intValue() == 10) {
                    rideFragment.showBluetoothDialog();
                    return;
                } else if (num.intValue() == 12) {
                    VehicleViewModel viewModel = rideFragment.getViewModel();
                    // Uses setValue, not postValue, so vehicleModel already holds the copied value
                    // when onProfileChanged runs.
                    viewModel.vehicleModel.setValue(viewModel.vehicleData.getValue());
                    viewModel.onProfileChanged();
                    return;
                } else {
                    return;
                }
            default:
                rideFragment = this.fragment;
                Integer num2 = (Integer) obj;
                // The same check guards the gear branch.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rideFragment, "this$0");
                // Gears map as 1 to low, 2 to medium and 3 to high. Null or any other value, such
                // as 0 or 4, returns before the text or icon is touched.
                if (num2 != null && num2.intValue() == 1) {
                    rideFragment.getBinding().speedText.setText(rideFragment.getString(R.string.low));
                    textView = rideFragment.getBinding().speedText;
                    i = R.drawable.ic_speed_low;
                } else if (num2 != null && num2.intValue() == 2) {
                    rideFragment.getBinding().speedText.setText(rideFragment.getString(R.string.medium));
                    textView = rideFragment.getBinding().speedText;
                    i = R.drawable.ic_speed_mid;
                } else if (num2 != null && num2.intValue() == 3) {
                    rideFragment.getBinding().speedText.setText(rideFragment.getString(R.string.high));
                    textView = rideFragment.getBinding().speedText;
                    i = R.drawable.ic_speed_fast;
                } else {
                    return;
                }
                // The icon goes on the start side, and the zeros leave the top, end and bottom
                // slots empty.
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(i, 0, 0, 0);
                return;
        }
    }
}
