package location.picker;

import android.os.RemoteException;

import app.ui.dialog.BundleUtils;

import by.solrivo.domain.models.Coords;
import by.solrivo.domain.models.CoordsKt;
import by.solrivo.ui.screens.report.form.selectLocation.SelectLocationActivity;

import maps.CameraUpdateWrapper;
import maps.MapController;
import maps.MapReadyListener;

import mapdelegates.GoogleMapSettings;

import mapstyle.MapStyle;

import checks.Preconditions;

import remote.MapRuntimeException;

import runtime.Intrinsics;

import mapui.MapUiSettings;

import java.util.Objects;

import ua.com.bikenow.R;

/**
 * Sets up the map once it is ready: the initial camera, the style, the gestures and the padding,
 * and then the load listener.
 */
public final class MapSetupCallback implements MapReadyListener {
    public final SelectLocationActivity activity;

    @Override public final void onMapReady(MapController map) {
        SelectLocationActivity activity = this.activity;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The ready map is stored on the activity before any of the setup steps run.
        activity.pendingCallback = map;
        // The initial camera frames Coords.BELARUS.
        CameraUpdateWrapper cameraUpdateWrapper = CoordsKt.toCameraUpdate(Coords.BELARUS);
        // Each map call wraps RemoteException in the unchecked MapRuntimeException. The blocks
        // below follow the same pattern.
        try {
            if (false) throw new RemoteException();
            Preconditions.checkNotNull(cameraUpdateWrapper, "CameraUpdate must not be null.");
            map.googleMap.moveCamera(cameraUpdateWrapper.cameraUpdate);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }

        MapStyle mapStyle = MapStyle.fromRawResource(activity, R.raw.map_style_json);
        try {
            if (false) throw new RemoteException();
            map.googleMap.setMapStyle(mapStyle);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }

        // Zoom, scroll and compass are enabled. The my-location button and the map toolbar are
        // disabled.
        MapUiSettings uiSettings = map.getUiSettings();
        Objects.requireNonNull(uiSettings);
        try {
            if (false) throw new RemoteException();
            ((GoogleMapSettings) uiSettings.delegate).setZoomGesturesEnabled(true);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }

        try {
            if (false) throw new RemoteException();
            ((GoogleMapSettings) uiSettings.delegate).setScrollGesturesEnabled(true);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }

        try {
            if (false) throw new RemoteException();
            ((GoogleMapSettings) uiSettings.delegate).setMyLocationButtonEnabled(false);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }

        try {
            if (false) throw new RemoteException();
            ((GoogleMapSettings) uiSettings.delegate).setMapToolbarEnabled(false);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }

        try {
            if (false) throw new RemoteException();
            ((GoogleMapSettings) uiSettings.delegate).setCompassEnabled(true);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }

        // Top padding equal to the action bar height moves the map controls and the camera's
        // centre below the bar.
        int actionBarHeight = BundleUtils.getActionBarHeight(activity);
        try {
            if (false) throw new RemoteException();
            map.googleMap.setPadding(0, actionBarHeight, 0, 0);
        } catch (RemoteException e) {
            throw new MapRuntimeException(e);
        }

        // Registered only after the camera, style and padding are set. On load, the camera target
        // is geocoded.
        map.setOnLoadedListener(new PinGeocodeListener(map, activity));
    }

    public MapSetupCallback(SelectLocationActivity activity) {
        this.activity = activity;
    }
}
