/*
 * A ClusterManager for VehicleClusterItem that passes its context, map and marker manager
 * unchanged to the library class and adds nothing.
 */
package app.map.cluster;

import android.content.Context;

public final class VehicleClusterRenderer extends com.google.maps.android.clustering.ClusterManager<VehicleClusterItem> {
    public VehicleClusterRenderer(Context context, com.google.android.gms.maps.GoogleMap clusterManager, com.google.maps.android.collections.MarkerManager clusterOptions) {
        super(context, clusterManager, clusterOptions);
    }
}
