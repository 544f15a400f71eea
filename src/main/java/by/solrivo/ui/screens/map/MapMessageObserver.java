/*
 * On each emission, calls MapActivity.showWarning on the activity with fixed arguments; the
 * emitted value is ignored.
 */
package by.solrivo.ui.screens.map;

import androidx.lifecycle.Observer;

public final class MapMessageObserver<T> implements Observer {
	public final MapActivity activity;

	public MapMessageObserver(final MapActivity mapActivity) {
		activity = mapActivity;
    }

	@Override
	public void onChanged(final Object obj) {
		Void ignored = (Void) obj;
		MapActivity.showWarning(activity, "", "", 0);
    }

}
