package by.solrivo.ui.screens.map;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

/**
 * Each emission calls onBackPressed() on the activity's back-press dispatcher; the value is ignored.
 */
public final class MapBackPressObserver<T> implements Observer {
	public final MapActivity activity;

	@Override
	public void onChanged(final Object obj) {
		Void ignored = (Void) obj;
		ComponentActivity companion = activity;
		int requestNone = MapActivity.REQUEST_NONE;
		companion.getOnBackPressedDispatcher().onBackPressed();
    }

	public MapBackPressObserver(final MapActivity mapActivity) {
		activity = mapActivity;
    }

}
