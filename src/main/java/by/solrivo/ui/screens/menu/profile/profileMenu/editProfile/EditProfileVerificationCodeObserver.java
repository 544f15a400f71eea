/*
 * Shows an info dialog on the edit-profile fragment, with the verification-code title and
 * description strings, whenever the observed LiveData emits.
 */
package by.solrivo.ui.screens.menu.profile.profileMenu.editProfile;

import androidx.lifecycle.Observer;

import ua.com.bikenow.R;

public final class EditProfileVerificationCodeObserver<T> implements Observer {
    public final EditProfileFragment fragment;

    public EditProfileVerificationCodeObserver(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        EditProfileFragment editProfileFragment = this.fragment;
        // Fragment.getString needs the fragment attached to a context, so both strings are
        // resolved on every emission just before showInfoDialog.
        String title = editProfileFragment.getString(R.string.verification_code);
        String message = this.fragment.getString(R.string.send_verification_code_description);
        editProfileFragment.showInfoDialog(title, message);
    }
}
