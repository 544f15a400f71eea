package by.solrivo.ui.screens.map;

import androidx.lifecycle.Observer;

/**
 * Calls dismiss() on both map helpers for each emission.
 */
public final class MapBottomSheetsDismissObserver<T> implements Observer {

    public final MapActivity activity;

    public MapBottomSheetsDismissObserver(MapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override
    public void onChanged(Object obj) {
        Void ignored = (Void) obj;
        // Each helper is checked separately, so a null one does not stop dismiss() on the other.
        com.google.android.material.bottomsheet.BottomSheetDialogFragment bVar2 = this.activity.scooterMarkerHelper;
        if (bVar2 != null) {
            bVar2.dismiss();
        }
        com.google.android.material.bottomsheet.BottomSheetDialogFragment bVar3 = this.activity.zoneHelper;
        if (bVar3 != null) {
            bVar3.dismiss();
        }
    }
}
