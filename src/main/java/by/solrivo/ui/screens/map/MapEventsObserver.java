/*
 * On each emission, starts EventsActivity at its list destination from the map activity; the
 * emitted value is ignored.
 */
package by.solrivo.ui.screens.map;

import androidx.lifecycle.Observer;

import by.solrivo.ui.screens.menu.events.EventsActivity;

public final class MapEventsObserver<T> implements Observer {
	public final MapActivity activity;

	@Override
	public void onChanged(final Object obj) {
		Void ignored = (Void) obj;
		MapActivity mapActivity = activity;
		// The map activity serves both as the context for the intent and as the activity that
		// starts it.
		mapActivity.startActivity(EventsActivity.Companion.createIntent(mapActivity, EventsActivity.NavDestination.ListDestination.INSTANCE, -1L));
    }

	public MapEventsObserver(final MapActivity mapActivity) {
		activity = mapActivity;
    }

}
