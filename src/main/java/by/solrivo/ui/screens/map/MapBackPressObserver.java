package by.solrivo.ui.screens.map;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

/**
 * Each emission calls b() on the activity's x field; the value is ignored.
 */
public final class MapBackPressObserver<T> implements Observer {
	public final MapActivity activity;

	@Override
	public void onChanged(final Object obj) {
		Void ignored = (Void) obj;
		ComponentActivity companion = activity;
		int requestNone = MapActivity.REQUEST_NONE;
		companion.x.b();
    }

	public MapBackPressObserver(final MapActivity mapActivity) {
		activity = mapActivity;
    }

}
