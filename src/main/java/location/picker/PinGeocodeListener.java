/*
 * Runs when the map finishes loading. It reads the camera's current target and builds a Geocoder
 * for the default locale. It then launches a PinLocationUpdater on the view model's scope with the
 * IO dispatcher to turn that point into an address.
 */
package location.picker;

import android.location.Geocoder;

import androidx.lifecycle.ViewModelKt;

import app.databinding.ImageButtonBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import by.solrivo.ui.screens.report.form.selectLocation.SelectLocationActivity;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import app.ui.dialog.CommonUtils;

public final class PinGeocodeListener implements GoogleMap.OnMapLoadedCallback {
    public final SelectLocationActivity activity;

    @Override public final void onMapLoaded() {
        GoogleMap map = this.map;
        SelectLocationActivity activity = this.activity;

        Intrinsics.checkNotNullParameter(map, "$this_apply");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        LatLng target = map.getCameraPosition().target;
        Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
        ImageButtonBinding binding = activity.binding;
        if (binding != null) {
            SelectLocationViewModel selectLocationViewModel = binding.getViewModel();
            // A binding without a view model skips the lookup without any error.
            if (selectLocationViewModel != null) {
                Intrinsics.checkNotNullExpressionValue(target, "it");
                // The IO dispatcher keeps the blocking geocoder call off the main thread, and the
                // view model's scope cancels the lookup when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(selectLocationViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PinLocationUpdater(geocoder, target, selectLocationViewModel, null));
            }
        } else {
            // A missing binding throws UninitializedPropertyAccessException naming binding; the
            // following throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final GoogleMap map;
    public PinGeocodeListener(GoogleMap map, SelectLocationActivity activity) {
        this.map = map;
        this.activity = activity;
    }
}
