package app.map.cluster;

import android.content.Context;

/**
 * Adds nothing to the base renderer. It only fixes the item type to VehicleClusterItem.
 */
public final class VehicleClusterRenderer extends ce.c_2<VehicleClusterItem> {
    public VehicleClusterRenderer(Context context, cb.b_2 clusterManager, be.a_2 clusterOptions) {
        super(context, clusterManager, clusterOptions);
    }
}
