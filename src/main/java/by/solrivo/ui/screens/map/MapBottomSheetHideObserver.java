package by.solrivo.ui.screens.map;

import androidx.lifecycle.Observer;

/**
 * Dismisses the activity's finish-ride sheet for each emission.
 */
public final class MapBottomSheetHideObserver<T> implements Observer {
	public final MapActivity activity;

	@Override
	public void onChanged(final Object obj) {
		Void ignored = (Void) obj;
		com.google.android.material.bottomsheet.BottomSheetDialogFragment fVar = activity.finishRideFragment;
		// A null sheet means the emission is ignored.
		if (fVar != null) {
			fVar.dismiss();
        }
    }

	public MapBottomSheetHideObserver(final MapActivity mapActivity) {
		super();
		activity = mapActivity;
    }

}
