/*
 * Sets up the map once it is ready: stores it on the activity, builds the marker manager, the
 * zone-pin collection and vehicle clustering, applies zoom bounds, padding, style, the start
 * camera and gestures, then wires listeners and starts observing the view model. Marker taps go
 * from the GoogleMap to the marker manager, which dispatches zone-pin taps to
 * AreaMarkerClickListener. Camera idle events reach ClusterRefreshCallback, which reads the
 * activity.overlayManager set earlier in this method.
 */
package map;

import android.util.DisplayMetrics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm;
import com.google.maps.android.collections.MarkerManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.map.cluster.VehicleClusterIconRenderer;
import app.map.cluster.VehicleClusterRenderer;
import app.ui.dialog.BundleUtils;
import by.solrivo.domain.models.Coords;
import by.solrivo.domain.models.CoordsKt;
import by.solrivo.ui.screens.map.MapActivity;
import ua.com.bikenow.R;
import android.os.RemoteException;
import app.ui.dialog.CommonUtils;

public final class MapReadyCallback implements OnMapReadyCallback {
   public final MapActivity activity;

   public MapReadyCallback(MapActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onMapReady(GoogleMap map) {
      MapActivity activity = this.activity;
      int requestNone = MapActivity.REQUEST_NONE;
      activity.map = map;
      MarkerManager markerManager = new MarkerManager(map);
      // Separate marker collection for the zone pins
      // A second collection under the same id throws IllegalArgumentException.
      MarkerManager.Collection zonePins = markerManager.newCollection("zone_pins");
      zonePins.setOnMarkerClickListener(new AreaMarkerClickListener(activity, map));
      activity.markerIconProvider = markerManager;
      // activity.map was just set to the ready map, so this check fails only if the map passed in
      // is null.
      GoogleMap googleMap = activity.map;
      if (googleMap != null) {
         VehicleClusterRenderer clusterManager = new VehicleClusterRenderer(activity, googleMap, markerManager);
         VehicleClusterIconRenderer renderer = new VehicleClusterIconRenderer(activity, googleMap, clusterManager);
         // Groups of fewer than four vehicles are drawn as single markers rather than as a cluster
         // icon.
         renderer.setMinClusterSize(4);
         // The current renderer's handlers are detached and its collections cleared before the
         // swap; the saved handlers are then attached to the new renderer.
         clusterManager.setRenderer(renderer);
         DisplayMetrics metrics = new DisplayMetrics();
         activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
         // The clustering view is 80% of the screen in pixels: a 1080 by 2400 display gives 864 by
         // 1920, and the int cast drops any fraction.
         clusterManager.setAlgorithm(new NonHierarchicalViewBasedAlgorithm<>((int) (metrics.widthPixels * 0.8), (int) (metrics.heightPixels * 0.8)));
         MapClusterHandler clusterHandler = new MapClusterHandler(activity);
         clusterManager.setOnClusterItemClickListener(clusterHandler);
         // A tapped cluster is zoomed into.
         clusterManager.setOnClusterClickListener(cluster -> {
            // Each cluster tap zooms in one level around the cluster, for example from 14 to 15,
            // capped by the maximum of 19 set below.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cluster.getPosition(), googleMap.getCameraPosition().zoom + 1.0F));
            return true;
         });
         activity.overlayManager = clusterManager;
      }
      // Zoom is kept between 5 and 19, and the top padding equals the status bar height, so map
      // controls and the camera centre sit below the status bar.
      map.setMaxZoomPreference(19.0F);
      map.setMinZoomPreference(5.0F);
      int statusBarHeight = BundleUtils.getStatusBarHeight(activity);
      map.setPadding(0, statusBarHeight, 0, 0);
      MapStyleOptions style = MapStyleOptions.loadRawResourceStyle(activity, R.raw.map_style_json);
      map.setMapStyle(style);
      CameraUpdate cameraUpdate = CoordsKt.toCameraUpdate(Coords.KYIV);
      map.moveCamera(cameraUpdate);
      UiSettings uiSettings = map.getUiSettings();
      uiSettings.setRotateGesturesEnabled(true);
      uiSettings.setCompassEnabled(true);
      uiSettings.setMyLocationButtonEnabled(false);
      uiSettings.setMapToolbarEnabled(false);
      uiSettings.setZoomGesturesEnabled(true);
      MarkerManager manager = activity.markerIconProvider;
      // The marker manager must hold the map's single marker click slot so that its collections,
      // including zone_pins, receive taps.
      map.setOnMarkerClickListener(manager);
      map.setOnCameraIdleListener(new ClusterRefreshCallback(activity));
      MapViewModel viewModel = activity.getBinding().getViewModel();
      // Each view-model step below is skipped when the binding holds no view model or the LiveData
      // is null.
      if (viewModel != null) {
         LiveData overlays = viewModel.getAreaItemsToDraw();
         if (overlays != null) {
            overlays.observe(activity, new MapObserver2(activity, 0));
         }
      }
      MapViewModel itemsViewModel = activity.getBinding().getViewModel();
      if (itemsViewModel != null) {
         // Vehicles are drawn only once the cluster manager exists.
         LiveData mapItems = itemsViewModel.getFilteredVehicles();
         if (mapItems != null) {
            mapItems.observe(activity, new MapObserver(activity, 0));
         }
      }
      MapViewModel listViewModel = activity.getBinding().getViewModel();
      if (listViewModel != null) {
         LiveData itemList = listViewModel.getMapVehicleItems();
         if (itemList != null) {
            // The list is observed by an observer that does nothing with the value.
            itemList.observe(activity, MapDataObserver.IGNORE_LIST);
         }
      }
      MapViewModel scopeViewModel = activity.getBinding().getViewModel();
      // Because the fetch is launched in the view model's scope, it is cancelled when the view
      // model is cleared, not when this activity instance goes away.
      if (scopeViewModel != null) {
         // The areas are loaded and drawn on this map in the view model's scope.
         BuildersKt.launch(ViewModelKt.getViewModelScope(scopeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FetchAvailableAreasCoroutineKt.fetchAvailableAreasCoroutine(scopeViewModel, map, continuation));
      }
   }
}
