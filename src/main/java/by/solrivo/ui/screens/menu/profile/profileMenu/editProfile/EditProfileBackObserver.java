/*
 * Each emission of the observed LiveData makes the edit-profile screen's host activity handle a
 * back press; the emitted value itself plays no part.
 */
package by.solrivo.ui.screens.menu.profile.profileMenu.editProfile;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class EditProfileBackObserver<T> implements Observer {
    public final EditProfileFragment fragment;

    public EditProfileBackObserver(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ComponentActivity activity = this.fragment.getActivity();
        // A null activity means the fragment is detached, and the emission is then dropped.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
