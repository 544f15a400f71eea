/*
 * Decides from a five-part tuple of current rides, profile, two lists and a flag whether another
 * ride may be started.
 */
package map

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.ui.common.Tuple5
import by.solrivo.domain.models.Profile
import by.solrivo.domain.models.RideModel

class CanAddRideCheck : Function<Tuple5<Map<String, LiveData<RideModel?>>?, Profile?, List<*>?, List<*>?, Boolean?>, Boolean> {
    override fun apply(input: Tuple5<Map<String, LiveData<RideModel?>>?, Profile?, List<*>?, List<*>?, Boolean?>): Boolean {
        // Each null part falls back: the ride limit becomes 1, the lists count as empty and the
        // flag as true. For example, one ride, a limit of 2, empty lists and a null flag give
        // true.
        return (input.first?.values?.size ?: 0) < (input.second?.maxConcurrentRidesCount
                ?: 1) && !(input.third?.isNotEmpty() == true) && !(input.fourth?.isNotEmpty()
                ?: false) && (input.fifth ?: true)
    }
}
