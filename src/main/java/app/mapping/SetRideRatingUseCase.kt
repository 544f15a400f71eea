package app.mapping

import app.gateway.RideRepository
import by.solrivo.domain.models.Rating

/**
 * Sends the rider's rating of a finished ride.
 */
class SetRideRatingUseCase(@JvmField val rideGateway: RideRepository) {
    suspend fun setRating(rideId: Int, rating: Rating) = rideGateway.rateRide(rideId, rating)
}
