/*
 * Each emission starts the new-email dialog activity from the edit-profile fragment for a result,
 * with request code 20989.
 */
package by.solrivo.ui.screens.menu.profile.profileMenu.editProfile;

import android.content.Intent;

import androidx.lifecycle.Observer;

import by.solrivo.ui.screens.menu.profile.profileMenu.editProfile.changeEmail.EnterNewEmailDialogActivity;

public final class EditProfileChangeEmailObserver<T> implements Observer {
    public final EditProfileFragment fragment;

    public EditProfileChangeEmailObserver(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The outcome arrives in the fragment's onActivityResult under the same request code.
        // EnterNewEmailResultObserver sets RESULT_OK before it finishes that activity.
        this.fragment.startActivityForResult(new Intent(this.fragment.getContext(), EnterNewEmailDialogActivity.class), 20989);
    }
}
