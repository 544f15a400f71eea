/*
 * Handles the retry event by opening the same Bluetooth-device-not-found dialog destination, with
 * the same options as the plain not-found event.
 */
package by.solrivo.ui.screens.rent.start;

import androidx.lifecycle.Observer;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentKt;

import ua.com.bikenow.R;

public final class BluetoothNotFoundRetryObserver<T> implements Observer<T> {
    public final StartRentFragment fragment;

    public BluetoothNotFoundRetryObserver(StartRentFragment startRentFragment) {
        this.fragment = startRentFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T event) {
        // setLaunchSingleTop(true) stops a second copy from being pushed when that dialog is
        // already on top.
        FragmentKt.findNavController(this.fragment).navigate(R.id.bluetoothDeviceNotFoundDialog, null, new NavOptions.Builder().setLaunchSingleTop(true).build());
    }
}
