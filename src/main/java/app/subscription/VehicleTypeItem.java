/*
 * Immutable data for one vehicle type choice and whether it is selected. The type must not be
 * null.
 */
package app.subscription;

import by.solrivo.domain.models.VehicleType;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleTypeItem {
    public final VehicleType vehicleType;
    public final boolean selected;

    public VehicleTypeItem(VehicleType vehicleType, boolean selected) {
        Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
        this.vehicleType = vehicleType;
        this.selected = selected;
    }
}
