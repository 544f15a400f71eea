/*
 * Moves from the camera scan screen along openScanPinFragment whenever the observed data emits.
 */
package by.solrivo.ui.screens.scan.camera;

import androidx.lifecycle.Observer;

import ua.com.bikenow.R;

public final class ScanCameraOpenPinObserver<T> implements Observer<T> {
    public final ScanCameraFragment fragment;

    public ScanCameraOpenPinObserver(ScanCameraFragment scanCameraFragment) {
        this.fragment = scanCameraFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T value) {
        // Navigating by id throws IllegalArgumentException when the current destination has no
        // such action.
        androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(R.id.openScanPinFragment);
    }
}
