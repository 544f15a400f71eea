/*
 * Sends a back press to the scanning fragment's host activity whenever the observed data changes;
 * the value carries no meaning here.
 */
package by.solrivo.ui.screens.scan.camera;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class ScanCameraBackObserver<T> implements Observer<T> {
    public final ScanCameraFragment fragment;

    public ScanCameraBackObserver(ScanCameraFragment scanCameraFragment) {
        this.fragment = scanCameraFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T value) {
        ComponentActivity activity = this.fragment.getActivity();
        // Skipped when the fragment has no activity, for example after detachment.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
