/*
 * Holds one vehicle record as read from JSON: an id, position, charge level, online and reserved
 * flags, and text fields. Only id, mac, number, protocol and type are required and non-null; sKey
 * alone has a default of null.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON names match the property names one for one, so the field set here and the options table
 * in VehicleModelRideJsonJsonAdapter must change together.
 */
@JsonClass(generateAdapter = true)
data class VehicleModelRideJson(
	@Json(name = "estimatedDistanceKm")
	val estimatedDistanceKm: Int?,
	@Json(name = "areaId")
	val areaId: Int?,
	@Json(name = "cityId")
	val cityId: Int?,
	@Json(name = "id")
	val id: Int,
	@Json(name = "lat")
	val lat: Double?,
	@Json(name = "lng")
	val lng: Double?,
	@Json(name = "mac")
	val mac: String,
	@Json(name = "model")
	val model: String?,
	@Json(name = "number")
	val number: String,
	@Json(name = "online")
	val online: Boolean?,
	@Json(name = "protocol")
	val protocol: String,
	@Json(name = "powerInPercent")
	val powerInPercent: Int?,
	@Json(name = "reserved")
	val reserved: Boolean?,
	@Json(name = "type")
	val type: String,
	@Json(name = "sKey")
	val sKey: String? = null
)
