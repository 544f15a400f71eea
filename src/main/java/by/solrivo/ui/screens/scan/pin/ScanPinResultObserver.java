/*
 * On any emitted value, sets RESULT_OK (-1) on the host activity and then back-presses it, so the
 * result is in place before the back press.
 */
package by.solrivo.ui.screens.scan.pin;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class ScanPinResultObserver<T> implements Observer<T> {
    public final ScanPinFragment fragment;

    public ScanPinResultObserver(ScanPinFragment scanPinFragment) {
        this.fragment = scanPinFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T value) {
        Activity activity = this.fragment.getActivity();
        // Each of the two steps is skipped on its own when getActivity() returns null.
        if (activity != null) {
            activity.setResult(-1);
        }
        ComponentActivity hostActivity = this.fragment.getActivity();
        if (hostActivity != null) {
            hostActivity.onBackPressed();
        }
    }
}
