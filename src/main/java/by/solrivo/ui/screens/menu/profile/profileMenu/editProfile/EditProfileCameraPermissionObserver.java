/*
 * On each emission, asks the edit-profile fragment's checkPermission for the CAMERA permission and
 * opens the camera only when that call returns true.
 */
package by.solrivo.ui.screens.menu.profile.profileMenu.editProfile;

import androidx.lifecycle.Observer;

public final class EditProfileCameraPermissionObserver<T> implements Observer {
    public final EditProfileFragment fragment;

    public EditProfileCameraPermissionObserver(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // When the check returns false, openCamera is skipped for this emission.
        if (this.fragment.checkPermission("android.permission.CAMERA", 30149)) {
            this.fragment.openCamera();
        }
    }
}
