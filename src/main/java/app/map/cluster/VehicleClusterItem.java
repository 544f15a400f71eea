/*
 * Wraps one VehicleModel so the map clustering library can place it: the position comes from the
 * model's latitude and longitude, and both title and snippet are its id as text. Equality, hash
 * and string form all delegate to the wrapped model, so two items with equal models count as the
 * same item.
 */
package app.map.cluster;

import by.solrivo.domain.models.VehicleModel;

import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.clustering.ClusterItem;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleClusterItem implements ClusterItem {
    public final VehicleModel vehicleModel;

    public VehicleClusterItem(VehicleModel vehicleModel) {
        // Rejects a null model at once, since every getter dereferences it.
        Intrinsics.checkNotNullParameter(vehicleModel, "vehicleModel");
        this.vehicleModel = vehicleModel;
    }

    // Position of the vehicle on the map
    @Override
    public LatLng getPosition() {
        // A new LatLng is built on each call, so the position follows the model's current
        // coordinates.
        return new LatLng(vehicleModel.getLat(), vehicleModel.getLng());
    }

    // Snippet text: the vehicle id
    @Override
    public String getSnippet() {
        return String.valueOf(vehicleModel.getId());
    }

    @Override
    public String getTitle() {
        return String.valueOf(vehicleModel.getId());
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VehicleClusterItem)) return false;
        return Intrinsics.areEqual(this.vehicleModel, ((VehicleClusterItem) other).vehicleModel);
    }

    public int hashCode() {
        return this.vehicleModel.hashCode();
    }

    public String toString() {
        return "VehicleClusterItem(vehicleModel=" + this.vehicleModel + ')';
    }
}
