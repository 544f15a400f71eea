package by.solrivo.ui.screens.map;

import androidx.lifecycle.Observer;

/**
 * Calls B0 on the activity's bottomSheet for each emission.
 */
public final class MapBottomSheetHideObserver<T> implements Observer {
	public final MapActivity activity;

	@Override
	public void onChanged(final Object obj) {
		Void ignored = (Void) obj;
		com.google.android.material.bottomsheet.b_2 fVar = activity.bottomSheet;
		// A null bottomSheet means the emission is ignored.
		if (fVar != null) {
			fVar.B0();
        }
    }

	public MapBottomSheetHideObserver(final MapActivity mapActivity) {
		super();
		activity = mapActivity;
    }

}
