/*
 * When the camera stops moving, the activity's cluster manager reclusters first, and then the
 * zoom-dependent overlays are refreshed with false; activity.overlayManager must already be set,
 * as MapReadyCallback does.
 */
package map;

import by.solrivo.ui.screens.map.MapActivity;

public final class ClusterRefreshCallback implements com.google.android.gms.maps.GoogleMap.OnCameraIdleListener {
   public final MapActivity activity;

   public ClusterRefreshCallback(MapActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCameraIdle() {
      MapActivity activity = this.activity;
      int requestNone = MapActivity.REQUEST_NONE;
      com.google.maps.android.clustering.ClusterManager clusterManager = activity.overlayManager;
      clusterManager.onCameraIdle();
      activity.updateZoomOverlays(false);
   }
}
