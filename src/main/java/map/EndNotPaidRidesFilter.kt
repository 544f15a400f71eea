/*
 * Collects the current rides that ended without payment from a map of observable rides.
 */
package map

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import by.solrivo.domain.models.RentStatus
import by.solrivo.domain.models.RideModel

class EndNotPaidRidesFilter : Function<Map<String, LiveData<RideModel?>>, List<RideModel?>> {
    override fun apply(input: Map<String, LiveData<RideModel?>>): List<RideModel?> {
        return input.values.map {
            it.value
        }.filter {
            // Entries with no current value drop out, because a null status never matches.
            it?.status == RentStatus.EndNotPaid
        }
    }
}
