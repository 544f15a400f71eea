/*
 * Configures the location picker's map once it is ready. It stores the map on the activity, moves
 * the camera to Coords.BELARUS and applies a style from a raw resource. It then sets gesture and
 * control toggles and pads the top by the action bar height. It registers a PinGeocodeListener
 * last, so the address lookup for the camera target starts only after the map has finished
 * loading.
 */
package location.picker;

import android.os.RemoteException;

import app.ui.dialog.BundleUtils;

import by.solrivo.domain.models.Coords;
import by.solrivo.domain.models.CoordsKt;
import by.solrivo.ui.screens.report.form.selectLocation.SelectLocationActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import ua.com.bikenow.R;

public final class MapSetupCallback implements OnMapReadyCallback {
    public final SelectLocationActivity activity;

    @Override public final void onMapReady(GoogleMap map) {
        SelectLocationActivity activity = this.activity;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Stored before any configuration below, so the activity holds the map even if a later map
        // call throws.
        activity.pendingCallback = map;
        CameraUpdate cameraUpdateWrapper = CoordsKt.toCameraUpdate(Coords.BELARUS);
        // Each map call wraps RemoteException in the unchecked RuntimeRemoteException. The blocks
        // below follow the same pattern.
        try {
            if (false) throw new RemoteException();
            // A null camera update fails here with this message rather than inside the map call.
            Objects.requireNonNull(cameraUpdateWrapper, "CameraUpdate must not be null.");
            map.moveCamera(cameraUpdateWrapper);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        // The style JSON is loaded from the activity's raw resources before being handed to the
        // map.
        MapStyleOptions mapStyle = MapStyleOptions.loadRawResourceStyle(activity, R.raw.map_style_json);
        try {
            if (false) throw new RemoteException();
            map.setMapStyle(mapStyle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        UiSettings uiSettings = map.getUiSettings();
        Objects.requireNonNull(uiSettings);
        try {
            if (false) throw new RemoteException();
            // Zoom, scroll and compass end up enabled, while the my-location button and the map
            // toolbar are turned off.
            uiSettings.setZoomGesturesEnabled(true);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        try {
            if (false) throw new RemoteException();
            uiSettings.setScrollGesturesEnabled(true);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        try {
            if (false) throw new RemoteException();
            uiSettings.setMyLocationButtonEnabled(false);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        try {
            if (false) throw new RemoteException();
            uiSettings.setMapToolbarEnabled(false);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        try {
            if (false) throw new RemoteException();
            uiSettings.setCompassEnabled(true);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        int actionBarHeight = BundleUtils.getActionBarHeight(activity);
        try {
            if (false) throw new RemoteException();
            // Top padding equal to the action bar height keeps map controls and the camera's
            // center clear of the bar; left, right and bottom padding stay zero.
            map.setPadding(0, actionBarHeight, 0, 0);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        // Registered after the camera move and style, so the geocode lookup reads the target only
        // once the map has loaded with them in place.
        map.setOnMapLoadedCallback(new PinGeocodeListener(map, activity));
    }

    public MapSetupCallback(SelectLocationActivity activity) {
        this.activity = activity;
    }
}
