/*
 * Observer that, on any value, asks the activity hosting the profile menu fragment to handle back,
 * and does nothing while the fragment has no activity.
 */
package by.solrivo.ui.screens.menu.profile.profileMenu;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class ProfileMenuBackObserver<T> implements Observer<T> {
    public final ProfileMenuFragment fragment;

    public ProfileMenuBackObserver(ProfileMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T it) {
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
