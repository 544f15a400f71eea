/*
 * On each event, opens the camera, but only when the activity reports that camera permission is
 * already granted.
 */
package by.solrivo.ui.screens.registration.createYourProfile;

import androidx.lifecycle.Observer;

public final class CameraPermissionObserver<T> implements Observer<Void> {
    public final CreateYourProfileActivity activity;

    public CameraPermissionObserver(CreateYourProfileActivity createYourProfileActivity) {
        this.activity = createYourProfileActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Void event) {
        // When ensurePermission returns false, with 30149 as its request code, the camera is not
        // opened on this call.
        if (this.activity.ensurePermission("android.permission.CAMERA", 30149)) {
            this.activity.openCamera();
        }
    }
}
