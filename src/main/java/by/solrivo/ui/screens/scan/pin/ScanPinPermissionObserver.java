/*
 * Decides how to leave the pin screen on any emitted value. If the fragment reports the camera
 * permission as denied, it back-presses the host activity; otherwise it pops one entry off the
 * navigation back stack.
 */
package by.solrivo.ui.screens.scan.pin;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class ScanPinPermissionObserver<T> implements Observer<T> {
    public final ScanPinFragment fragment;

    public ScanPinPermissionObserver(ScanPinFragment scanPinFragment) {
        this.fragment = scanPinFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T value) {
        ScanPinFragment scanPinFragment = this.fragment;
        int defaultCode = ScanPinFragment.defaultCode;
        if (scanPinFragment.isPermissionDenied("android.permission.CAMERA")) {
            ComponentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
                return;
            }
            return;
        }
        // popBackStack returns false when nothing can be popped, and that result is not used.
        androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).popBackStack();
    }
}
