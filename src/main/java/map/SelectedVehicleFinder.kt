/*
 * Returns the first vehicle marked selected, or null when none is marked.
 */
package map

import androidx.arch.core.util.Function
import by.solrivo.domain.models.VehicleModel

class SelectedVehicleFinder : Function<List<VehicleModel>, VehicleModel?> {
    override fun apply(input: List<VehicleModel>): VehicleModel? {
        return input.firstOrNull {it.selected}
    }
}
