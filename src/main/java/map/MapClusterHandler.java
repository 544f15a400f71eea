package map;

import by.solrivo.ui.screens.map.MapActivity;

/**
 * This class holds only the activity. The map-ready setup registers it as the cluster handler and
 * as the camera callback.
 */
public final class MapClusterHandler implements com.google.maps.android.clustering.ClusterManager.OnClusterItemClickListener<app.map.cluster.VehicleClusterItem> {
   public final MapActivity activity;

   public MapClusterHandler(MapActivity activity) {
      this.activity = activity;
   }

   // A tapped vehicle becomes the selected one, whose details the map shows.
   @Override
   public final boolean onClusterItemClick(app.map.cluster.VehicleClusterItem item) {
      activity.getViewModel().selectVehicle(item.vehicleModel.getNumber());
      return true;
   }
}
