/*
 * Each event shows the device-offline dialog destination over the start-rent fragment, without
 * arguments.
 */
package by.solrivo.ui.screens.rent.start;

import androidx.lifecycle.Observer;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentKt;

import ua.com.bikenow.R;

public final class DeviceOfflineObserver<T> implements Observer<T> {
    public final StartRentFragment fragment;

    public DeviceOfflineObserver(StartRentFragment startRentFragment) {
        this.fragment = startRentFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T event) {
        // Single-top launch stops repeated offline events from stacking copies of the dialog when
        // it is already on top.
        FragmentKt.findNavController(this.fragment).navigate(R.id.deviceOfflineDialog, null, new NavOptions.Builder().setLaunchSingleTop(true).build());
    }
}
