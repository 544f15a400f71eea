/*
 * Describes a subscription plan as it arrives in JSON, parsed by a Moshi-generated adapter, for
 * example when nested as the subscription field of RideModelJson. Its time value stays a raw
 * string.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only cityName, endTime and userSubscription accept null, and userSubscription may also be left
 * out because it defaults to null. Any other field that is missing or null makes parsing throw.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionModelJson(
    @field:Json(name = "cityId") val cityId: Int,
    @field:Json(name = "cityName") val cityName: String?,
    @field:Json(name = "description") val description: String,
    @field:Json(name = "endTime") val endTime: String?,
    @field:Json(name = "id") val id: Int,
    @field:Json(name = "price") val price: Float,
    @field:Json(name = "currency") val currency: String,
    @field:Json(name = "rideCountPerInterval") val rideCountPerInterval: Int,
    @field:Json(name = "rideDurationSec") val rideDurationSec: Int,
    @field:Json(name = "title") val title: String,
    @field:Json(name = "userSubscription") val userSubscription: UserSubscriptionModelJson? = null,
    @field:Json(name = "vehicleType") val vehicleType: String,
    @field:Json(name = "type") val type: String,
    @field:Json(name = "intervalUnit") val intervalUnit: String,
    @field:Json(name = "durationBetweenRides") val durationBetweenRides: Int,
    @field:Json(name = "durationInDays") val durationInDays: Int,
)
