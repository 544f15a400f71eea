package map;

import by.solrivo.ui.screens.map.MapActivity;

public final class ClusterRefreshCallback implements cb.b_2.b_3 {
   public final MapActivity activity;

   public ClusterRefreshCallback(MapActivity activity) {
      this.activity = activity;
   }

   /**
    * The cluster manager is refreshed before the zoom overlays are updated with false.
    */
   @Override
   public final void b() {
      MapActivity activity = this.activity;
      int requestNone = MapActivity.REQUEST_NONE;
      ce.c_2 clusterManager = activity.vehicleClusterManager;
      clusterManager.b();
      activity.updateZoomOverlays(false);
   }
}
