/*
 * Describes one vehicle as it arrives in JSON, turned into this class by a Moshi-generated
 * adapter. The nested price and rentError objects are read by the adapters of their own classes.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Unlike in RideModelJson, price is required here, so a vehicle without one fails to parse. The
 * same happens when id, mac, number, protocol or type is missing or null. estimatedDistanceKm may
 * be omitted and then defaults to null.
 */
@JsonClass(generateAdapter = true)
data class VehicleModelJson(
    @field:Json(name = "areaId")
    val areaId: Int?,
    @field:Json(name = "cityId")
    val cityId: Int?,
    @field:Json(name = "estimatedDistanceKm")
    val estimatedDistanceKm: Int? = null,
    @field:Json(name = "id")
    val id: Int,
    @field:Json(name = "lat")
    val lat: Double?,
    @field:Json(name = "lng")
    val lng: Double?,
    @field:Json(name = "mac")
    val mac: String,
    @field:Json(name = "number")
    val number: String,
    @field:Json(name = "model")
    val model: String?,
    @field:Json(name = "online")
    val online: Boolean?,
    @field:Json(name = "powerInPercent")
    val powerInPercent: Int?,
    @field:Json(name = "price")
    val price: PriceModelJson,
    @field:Json(name = "protocol")
    val protocol: String,
    @field:Json(name = "rentError")
    val rentError: ApiErrorModelJson?,
    @field:Json(name = "reserveEndTime")
    val reserveEndTime: String?,
    @field:Json(name = "reserveStartTime")
    val reserveStartTime: String?,
    @field:Json(name = "reserved")
    val reserved: Boolean?,
    @field:Json(name = "type")
    val type: String,
    @field:Json(name = "sKey")
    val sKey: String?
)
