package map;

import android.os.RemoteException;
import android.util.DisplayMetrics;

import androidx.lifecycle.LiveData;

import app.map.cluster.VehicleClusterManager;
import app.map.cluster.VehicleClusterRenderer;
import app.ui.dialog.BundleUtils;
import app.ui.dialog.CommonUtils;
import by.solrivo.domain.models.Coords;
import by.solrivo.domain.models.CoordsKt;
import by.solrivo.ui.screens.map.MapActivity;
import ua.com.bikenow.R;

/**
 * This runs with the ready map. It wires the marker collections, clustering, map settings,
 * listeners and view model observers, and stores the map on the activity first.
 */
public final class MapReadyCallback implements cb.d_2 {
   public final MapActivity activity;

   public MapReadyCallback(MapActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void a(cb.b_2 map) {
      MapActivity activity = this.activity;
      int requestNone = MapActivity.REQUEST_NONE;
      activity.googleMap = map;
      be.a_2 markerManager = new be.a_2(map);
      // Separate marker collection for the zone pins
      if (markerManager.b.get("zone_pins") != null) {
         throw new IllegalArgumentException("collection id is not unique: zone_pins");
      }
      be.a_2.a_3 zonePins = markerManager.new a_3();
      markerManager.b.put("zone_pins", zonePins);
      // Clicks on markers in the zone pin collection go to AreaMarkerClickListener.
      zonePins.b = new AreaMarkerClickListener(activity, map);
      activity.markerManager = markerManager;
      cb.b_2 googleMap = activity.googleMap;
      if (googleMap != null) {
         VehicleClusterManager clusterManager = new VehicleClusterManager(activity, googleMap, markerManager);
         ee.b_2 renderer = new VehicleClusterRenderer(activity, googleMap, clusterManager);
         renderer.j = 4;
         // The current renderer's handlers are detached and its collections cleared before the
         // swap. The saved handlers l and k are then attached to the new renderer, which must be
         // assigned first.
         clusterManager.f.c(null);
         clusterManager.f.d(null);
         clusterManager.c.a();
         clusterManager.b.a();
         clusterManager.f.g();
         clusterManager.f = renderer;
         renderer.f();
         clusterManager.f.c(clusterManager.l);
         clusterManager.f.e(null);
         clusterManager.f.d(clusterManager.k);
         clusterManager.f.a(null);
         clusterManager.c();
         DisplayMetrics metrics = new DisplayMetrics();
         activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
         // The size passed is 80% of the screen in each dimension, truncated. A 1080x2340 screen
         // gives 864x1872.
         clusterManager.d(new de.c_2<>((int) (metrics.widthPixels * 0.8), (int) (metrics.heightPixels * 0.8)));
         MapClusterHandler clusterHandler = new MapClusterHandler(activity);
         // Each handler is stored on the manager as well as on the renderer, so a later renderer
         // swap re-attaches it.
         clusterManager.k = clusterHandler;
         clusterManager.f.d(clusterHandler);
         ClusterTapHandler tapHandler = new ClusterTapHandler(googleMap, activity);
         clusterManager.l = tapHandler;
         clusterManager.f.c(tapHandler);
         activity.vehicleClusterManager = clusterManager;
      }
      // Every call on map.a can throw RemoteException, which is rethrown unchecked.
      try {
         map.a.G0(19.0F);
      } catch (RemoteException e) {
         throw new n1.c_2(e);
      }
      try {
         map.a.L0(5.0F);
      } catch (RemoteException e) {
         throw new n1.c_2(e);
      }
      int statusBarHeight = BundleUtils.getStatusBarHeight(activity);
      try {
         map.a.Y(0, statusBarHeight, 0, 0);
      } catch (RemoteException e) {
         throw new n1.c_2(e);
      }
      eb.f_2 style = eb.f_2.z(activity, R.raw.map_style_json);
      try {
         map.a.h0(style);
      } catch (RemoteException e) {
         throw new n1.c_2(e);
      }
      // The initial camera position is Coords.KYIV. The null check fails with the given message
      // before the update is applied.
      cb.a_2 cameraUpdate = CoordsKt.toCameraUpdate(Coords.KYIV);
      try {
         ga.p_2.j(cameraUpdate, "CameraUpdate must not be null.");
         map.a.u(cameraUpdate.a);
      } catch (RemoteException e) {
         throw new n1.c_2(e);
      }
      q7.d_2 uiSettings = map.f();
      try {
         ((db.e_2) uiSettings.a).G(true);
      } catch (RemoteException e) {
         throw new n1.c_2(e);
      }
      try {
         ((db.e_2) uiSettings.a).O0(true);
      } catch (RemoteException e) {
         throw new n1.c_2(e);
      }
      try {
         ((db.e_2) uiSettings.a).J(false);
      } catch (RemoteException e) {
         throw new n1.c_2(e);
      }
      try {
         ((db.e_2) uiSettings.a).s0(false);
      } catch (RemoteException e) {
         throw new n1.c_2(e);
      }
      try {
         ((db.e_2) uiSettings.a).R0(true);
      } catch (RemoteException e) {
         throw new n1.c_2(e);
      }
      MapClusterHandler cameraHandler = new MapClusterHandler(activity);
      try {
         map.a.n0(new cb.m_2(cameraHandler));
      } catch (RemoteException e) {
         throw new n1.c_2(e);
      }
      be.a_2 manager = activity.markerManager;
      try {
         map.a.X(new cb.g_2(manager));
      } catch (RemoteException e) {
         throw new n1.c_2(e);
      }
      map.g(new ClusterRefreshCallback(activity));
      // The view model is read from the binding again for each observer, and each one is skipped
      // when null. The observers are tied to the activity lifecycle.
      MapViewModel viewModel = activity.getBinding().getViewModel();
      if (viewModel != null) {
         LiveData overlays = viewModel.overlays;
         if (overlays != null) {
            overlays.observe(activity, new MapObserver2(activity, 0));
         }
      }
      MapViewModel itemsViewModel = activity.getBinding().getViewModel();
      if (itemsViewModel != null) {
         LiveData mapItems = itemsViewModel.mapItems;
         if (mapItems != null) {
            mapItems.observe(activity, new MapObserver1(activity, 0));
         }
      }
      MapViewModel listViewModel = activity.getBinding().getViewModel();
      if (listViewModel != null) {
         LiveData itemList = listViewModel.itemList;
         if (itemList != null) {
            // IGNORE_LIST only casts the list and has no other effect.
            itemList.observe(activity, MapDataObserver.IGNORE_LIST);
         }
      }
      MapViewModel scopeViewModel = activity.getBinding().getViewModel();
      if (scopeViewModel != null) {
         // The map state collector is started in the view model's scope with this map.
         gk.f_2.z(CommonUtils.getViewModelScope(scopeViewModel), null, 0, new MapStateCollector(null, scopeViewModel, map), 3, null);
      }
   }
}
