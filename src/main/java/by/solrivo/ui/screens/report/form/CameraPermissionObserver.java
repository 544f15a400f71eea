package by.solrivo.ui.screens.report.form;

import androidx.lifecycle.Observer;

/**
 * An observer that opens the camera when the camera permission check passes.
 */
public final class CameraPermissionObserver<T> implements Observer<T> {
    public final ReportFormFragment fragment;

    public CameraPermissionObserver(ReportFormFragment reportFormFragment) {
        this.fragment = reportFormFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T value) {
        // 30149 goes with the permission check; the camera opens only when the check returns true,
        // otherwise the event is dropped.
        if (this.fragment.checkPermission("android.permission.CAMERA", 30149)) {
            this.fragment.openCamera();
        }
    }
}
