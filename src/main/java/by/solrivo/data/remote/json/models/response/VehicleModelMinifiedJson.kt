/*
 * A reduced vehicle record read by Moshi: only id, number and type must be present and non-null,
 * while areaId, cityId, lat, lng, model, powerInPercent and reserved may be null or missing.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleModelMinifiedJson(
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
	@Json(name = "model")
	val model: String?,
	@Json(name = "number")
	val number: String,
	@Json(name = "powerInPercent")
	val powerInPercent: Int?,
	@Json(name = "reserved")
	val reserved: Boolean?,
	@Json(name = "type")
	val type: String
)
