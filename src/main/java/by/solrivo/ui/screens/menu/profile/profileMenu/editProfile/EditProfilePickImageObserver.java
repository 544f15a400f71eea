/*
 * On each emission, looks for an app that can pick an image from external media storage and starts
 * it for a result with request code 15345.
 */
package by.solrivo.ui.screens.menu.profile.profileMenu.editProfile;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.lifecycle.Observer;

public final class EditProfilePickImageObserver<T> implements Observer {
    public final EditProfileFragment fragment;

    public EditProfilePickImageObserver(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // resolveActivity returns null when no app handles ACTION_PICK for this URI, and the
        // emission is then dropped. startActivityForResult would throw ActivityNotFoundException
        // in that case. requireActivity throws IllegalStateException if the fragment is detached.
        if (intent.resolveActivity(this.fragment.requireActivity().getPackageManager()) != null) {
            this.fragment.startActivityForResult(intent, 15345);
        }
    }
}
