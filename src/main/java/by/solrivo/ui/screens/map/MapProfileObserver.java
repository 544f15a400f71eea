/*
 * On each emission, starts ProfileActivity at its default destination from the map activity; the
 * emitted value is ignored.
 */
package by.solrivo.ui.screens.map;

import androidx.lifecycle.Observer;

import by.solrivo.ui.screens.menu.profile.ProfileActivity;

public final class MapProfileObserver<T> implements Observer {

    public final MapActivity activity;

    public MapProfileObserver(MapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override
    public void onChanged(Object obj) {
        Void ignored = (Void) obj;
        MapActivity mapActivity = this.activity;
        // The map activity serves both as the context for the intent and as the activity that
        // starts it.
        mapActivity.startActivity(ProfileActivity.Companion.createIntent(mapActivity, ProfileActivity.Destination.DefaultDestination.INSTANCE));
    }
}
