/*
 * Turns each observable ride into a pager item built from its id, bike type and bike model.
 */
package map

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.ride.RideViewPagerItem
import by.solrivo.domain.models.RideModel

class RideDtoMapper : Function<Map<String, LiveData<RideModel?>>, List<RideViewPagerItem>> {
    override fun apply(input: Map<String, LiveData<RideModel?>>): List<RideViewPagerItem> {
        return input.values.map {
            // Rides whose LiveData holds no value yet are skipped, so the list can be shorter than
            // the map.
            it.value?.let {
                RideViewPagerItem(
                    it.id,
                    it.bike.type,
                    it.bike.model
                )
            }
        }.filterNotNull()
    }
}
