package map;

import by.solrivo.ui.screens.map.MapActivity;

/**
 * This class holds only the activity. The map-ready setup registers it as the cluster handler and
 * as the camera callback.
 */
public final class MapClusterHandler implements cb.b_2.c_2, ce.c_2.e_2 {
   public final MapActivity activity;

   public MapClusterHandler(MapActivity activity) {
      this.activity = activity;
   }
}
