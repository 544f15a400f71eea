/*
 * Dismisses the edit-profile fragment's change-avatar dialog whenever the observed LiveData emits,
 * ignoring the value.
 */
package by.solrivo.ui.screens.menu.profile.profileMenu.editProfile;

import androidx.lifecycle.Observer;

import app.ui.base.ChangeAvatarDialog;

public final class EditProfileChangeAvatarObserver<T> implements Observer {
    public final EditProfileFragment fragment;

    public EditProfileChangeAvatarObserver(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ChangeAvatarDialog changeAvatarDialog = this.fragment.changeAvatarDialogFragment;
        // isAdded keeps an emission from dismissing a dialog that is not shown. The field is read
        // without a null check, so it must be set before this observer fires.
        if (changeAvatarDialog.isAdded()) {
            changeAvatarDialog.dismiss();
        }
    }
}
