/*
 * Lists finished rides, whether they ended unpaid, were paid or were canceled, that can still take
 * a parking photo.
 */
package map

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import by.solrivo.domain.models.ParkingImageStatus
import by.solrivo.domain.models.RentStatus
import by.solrivo.domain.models.RideModel

class UnpaidRidesFilter : Function<Map<String, LiveData<RideModel?>>, List<RideModel>> {
    override fun apply(input: Map<String, LiveData<RideModel?>>): List<RideModel> {
        // Entries with no current value are dropped first, so the result holds no nulls.
        return input.values.mapNotNull {
            it.value
        }.filter {
            (it.status == RentStatus.EndNotPaid || it.status == RentStatus.Paid
                    || it.status == RentStatus.Canceled)
                    && it.parkingImageStatus == ParkingImageStatus.CanBeAttached
        }
    }
}
