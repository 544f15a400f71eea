/*
 * Observer that, on any value, opens the profile screen straight at its edit-profile destination
 * from the menu activity.
 */
package by.solrivo.ui.screens.menu;

import androidx.lifecycle.Observer;

import by.solrivo.ui.screens.menu.profile.ProfileActivity;

public final class MenuProfileObserver<T> implements Observer<T> {
    public final MenuActivity activity;

    public MenuProfileObserver(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(T it) {
        MenuActivity menuActivity = this.activity;
        // Menu position 0 instead opens the profile at its default destination.
        menuActivity.startActivity(ProfileActivity.Companion.createIntent(menuActivity, ProfileActivity.Destination.EditProfileDestination.INSTANCE));
    }
}
