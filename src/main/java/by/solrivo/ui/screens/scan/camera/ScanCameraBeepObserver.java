package by.solrivo.ui.screens.scan.camera;

import androidx.lifecycle.Observer;

import ne.c_2;

import nh.j_2;

public final class ScanCameraBeepObserver<T> implements Observer<Void> {
    public final ScanCameraFragment fragment;

    public ScanCameraBeepObserver(ScanCameraFragment scanCameraFragment) {
        this.fragment = scanCameraFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Void value) {
        c_2 beepManager = this.fragment.beepManager;
        // A null beepManager ends in throw null, a NullPointerException, if j_2.l returns; b()
        // runs only when set.
        if (beepManager != null) {
            beepManager.b();
        } else {
            j_2.l("beepManager");
            throw null;
        }
    }
}
