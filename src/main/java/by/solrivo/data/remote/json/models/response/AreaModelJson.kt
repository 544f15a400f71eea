/*
 * Holds one area record as read from JSON by Moshi, with its locations and center reusing the
 * request-side location model and an optional parking bonus nested inside.
 */
package by.solrivo.data.remote.json.models.response

import by.solrivo.data.remote.json.models.request.LocationModelJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Non-nullable properties must be present and non-null in the JSON, while radius, name,
 * parkingBonus, address and cityId may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class AreaModelJson(
    @Json(name = "bikeType") val bikeType: String, // string
    @Json(name = "id") val id: Int, // number
    @Json(name = "radius") val radius: Int?, // number
    @Json(name = "vehicleCount") val vehicleCount: Int, // number
    @Json(name = "locations") val locations: List<LocationModelJson>,
    @Json(name = "name") val name: String?, // string
    @Json(name = "orbit") val orbit: String, // string
    @Json(name = "parkingBonus") val parkingBonus: ParkingBonusJson?,
    @Json(name = "address") val address: String?, // string
    @Json(name = "center") val center: LocationModelJson,
    @Json(name = "cityId") val cityId: Int?, // number
    @Json(name = "type") val type: String, // string
    @Json(name = "definitionType") val definitionType: String // string
)
