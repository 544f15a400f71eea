/*
 * Plays the scanner's beep-and-vibrate feedback through the fragment's BeepManager each time the
 * observed data emits, ignoring the value itself.
 */
package by.solrivo.ui.screens.scan.camera;

import androidx.lifecycle.Observer;

import com.google.zxing.client.android.BeepManager;

import kotlin.jvm.internal.Intrinsics;

public final class ScanCameraBeepObserver<T> implements Observer<T> {
    public final ScanCameraFragment fragment;

    public ScanCameraBeepObserver(ScanCameraFragment scanCameraFragment) {
        this.fragment = scanCameraFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T value) {
        // The field is read on every event, so the fragment must assign beepManager before the
        // first emission reaches this observer.
        BeepManager beepManager = this.fragment.beepManager;
        // A null beepManager ends in an exception; playBeepSoundAndVibrate()
        // runs only when set.
        if (beepManager != null) {
            beepManager.playBeepSoundAndVibrate();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("beepManager");
            throw null;
        }
    }
}
