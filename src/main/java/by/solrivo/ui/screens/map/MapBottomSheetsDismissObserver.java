package by.solrivo.ui.screens.map;

import androidx.lifecycle.Observer;

/**
 * Calls B0 on both map helpers for each emission.
 */
public final class MapBottomSheetsDismissObserver<T> implements Observer {

    public final MapActivity activity;

    public MapBottomSheetsDismissObserver(MapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override
    public void onChanged(Object obj) {
        Void ignored = (Void) obj;
        // Each helper is checked separately, so a null one does not stop B0 on the other.
        com.google.android.material.bottomsheet.b_2 bVar2 = this.activity.scooterMarkerHelper;
        if (bVar2 != null) {
            bVar2.B0();
        }
        com.google.android.material.bottomsheet.b_2 bVar3 = this.activity.zoneHelper;
        if (bVar3 != null) {
            bVar3.B0();
        }
    }
}
