package app.mapping

import android.graphics.Bitmap
import app.gateway.RideRepository as RidesGateway
import by.solrivo.domain.models.RideModel

/**
 * Uploads the parking photo of a finished ride.
 */
class RideRepository(@JvmField val rideGateway: RidesGateway) {
    suspend fun execute(rideId: Int, bitmap: Bitmap): RideModel = rideGateway.uploadRidePhoto(rideId, bitmap)
}
