/*
 * Holds one ride as it arrives in a JSON response, built by the adapter Moshi generates from the
 * annotation below. Nested objects such as the bike, price, payment details, penalties and
 * subscription are read by their own model classes' adapters, so if any of them fails to parse,
 * the whole ride fails. Times stay as unparsed strings and are not checked here.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Nine non-null fields have no defaults: bike, currency, distance, id, startLat, startLng, status,
 * totalRideCost and locationZoneType. If any of them is missing or null, parsing throws. endLat,
 * endLng and price default to null, so a response may leave them out entirely.
 */
@JsonClass(generateAdapter = true)
data class RideModelJson(
    @field:Json(name = "bike") val bike: VehicleModelRideJson,
    @field:Json(name = "calories") val calories: Float?,
    @field:Json(name = "carbonDioxide") val carbonDioxide: Float?,
    @field:Json(name = "currency") val currency: String,
    @field:Json(name = "distance") val distance: Int,
    @field:Json(name = "endLat") val endLat: Double? = null,
    @field:Json(name = "endLng") val endLng: Double? = null,
    @field:Json(name = "endTime") val endTime: String?,
    @field:Json(name = "gear") val gear: Int?,
    @field:Json(name = "id") val id: Int,
    @field:Json(name = "lightsOn") val lightsOn: Boolean?,
    @field:Json(name = "orbit") val orbit: String?,
    @field:Json(name = "parkingImageStatus") val parkingImageStatus: String?,
    @field:Json(name = "parkingImageUrl") val parkingImageUrl: String?,
    @field:Json(name = "pauseEndTime") val pauseEndTime: String?,
    @field:Json(name = "pauseStartTime") val pauseStartTime: String?,
    @field:Json(name = "paymentDetails") val paymentDetails: PaymentDetailsModelJson?,
    @field:Json(name = "penalties") val penalties: List<PenaltyModelJson>?,
    @field:Json(name = "price") val price: PriceModelJson? = null,
    @field:Json(name = "routeImageUrl") val routeImageUrl: String?,
    @field:Json(name = "startLat") val startLat: Double,
    @field:Json(name = "startLng") val startLng: Double,
    @field:Json(name = "startTime") val startTime: String?,
    @field:Json(name = "status") val status: String,
    @field:Json(name = "subscription") val subscription: SubscriptionModelJson?,
    @field:Json(name = "totalPauseDurationSec") val totalPauseDurationSec: Int?,
    @field:Json(name = "totalRideCost") val totalRideCost: Float,
    @field:Json(name = "locationZoneType") val locationZoneType: String,
    @field:Json(name = "version") val version: Long?,
)
