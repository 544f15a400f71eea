/*
 * Picks the current rides that are in progress from a map of observable rides.
 */
package map

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import by.solrivo.domain.models.RentStatus
import by.solrivo.domain.models.RideModel

class RidingRidesFilter : Function<Map<String, LiveData<RideModel?>>, List<RideModel?>> {
    override fun apply(input: Map<String, LiveData<RideModel?>>): List<RideModel?> {
        return input.values.map {
            it.value
        }.filter {
            // A null value has a null status, so unset entries never pass.
            it?.status == RentStatus.Riding
        }
    }
}
