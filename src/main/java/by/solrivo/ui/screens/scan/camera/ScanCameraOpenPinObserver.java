package by.solrivo.ui.screens.scan.camera;

import androidx.lifecycle.Observer;

import ua.com.bikenow.R;

public final class ScanCameraOpenPinObserver<T> implements Observer<Void> {
    public final ScanCameraFragment fragment;

    public ScanCameraOpenPinObserver(ScanCameraFragment scanCameraFragment) {
        this.fragment = scanCameraFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Void value) {
        // Each event navigates once with the openScanPinFragment action id; repeated events
        // navigate again.
        d.b_2.i(this.fragment).m(new d1.a_2(R.id.openScanPinFragment));
    }
}
