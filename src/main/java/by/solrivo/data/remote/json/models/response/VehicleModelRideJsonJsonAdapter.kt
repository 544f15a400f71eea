/*
 * Converts VehicleModelRideJson to and from a JSON object with Moshi. fromJson streams the
 * object's fields, matches each name against the options table, and reads the value with one of
 * six typed adapters shared by fields of the same type. It keeps each value in a local nullable
 * variable, then builds the data class, throwing if a required field never appeared. toJson writes
 * all fifteen fields back in table order with the same adapters, which are fetched from Moshi once
 * in the constructor and reused on every call.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VehicleModelRideJsonJsonAdapter(
	moshi: Moshi
) : JsonAdapter<VehicleModelRideJson>() {
	/**
	 * selectName returns a name's position in this list, so the order here must match the numbered
	 * branches in fromJson; for example "cityId" is at index 2 and is read into cityId.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("estimatedDistanceKm",
			"areaId", "cityId", "id", "lat", "lng", "mac", "model", "number", "online", "protocol",
			"powerInPercent", "reserved", "type", "sKey")

	/**
	 * A boxed Int adapter that can yield null, shared by estimatedDistanceKm, areaId, cityId and
	 * powerInPercent.
	 */
	private val estimatedDistanceKmAdapter: JsonAdapter<Int?> =
			moshi.adapter(Int::class.javaObjectType, emptySet(), "estimatedDistanceKm")

	/**
	 * Used only for the required id; a null it returns is turned into an exception in fromJson.
	 */
	private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
			"id")

	/**
	 * Shared by lat and lng.
	 */
	private val latAdapter: JsonAdapter<Double?> =
			moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

	/**
	 * Shared by the four required strings mac, number, protocol and type; each caller throws if it
	 * reads null.
	 */
	private val macAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mac")

	/**
	 * Shared by the optional strings model and sKey, which stay null when the JSON has null or
	 * omits the field.
	 */
	private val modelAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
			"model")

	/**
	 * Shared by the optional flags online and reserved.
	 */
	private val onlineAdapter: JsonAdapter<Boolean?> =
			moshi.adapter(Boolean::class.javaObjectType, emptySet(), "online")

	override fun toString(): String = "GeneratedJsonAdapter(VehicleModelRideJson)"

	override fun fromJson(reader: JsonReader): VehicleModelRideJson {
		var estimatedDistanceKm: Int? = null
		var areaId: Int? = null
		var cityId: Int? = null
		var id: Int? = null
		var lat: Double? = null
		var lng: Double? = null
		var mac: String? = null
		var model: String? = null
		var number: String? = null
		var online: Boolean? = null
		var protocol: String? = null
		var powerInPercent: Int? = null
		var reserved: Boolean? = null
		var type: String? = null
		var sKey: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// If a name appears twice, the later value overwrites the earlier one.
			when (reader.selectName(options)) {
				0 -> estimatedDistanceKm = estimatedDistanceKmAdapter.fromJson(reader)
				1 -> areaId = estimatedDistanceKmAdapter.fromJson(reader)
				2 -> cityId = estimatedDistanceKmAdapter.fromJson(reader)
				// An explicit JSON null for a required field fails here with unexpectedNull, while
				// an absent field fails later with missingProperty.
				3 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
				4 -> lat = latAdapter.fromJson(reader)
				5 -> lng = latAdapter.fromJson(reader)
				6 -> mac = macAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mac", "mac",
						reader)
				7 -> model = modelAdapter.fromJson(reader)
				8 -> number = macAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
						"number", reader)
				9 -> online = onlineAdapter.fromJson(reader)
				10 -> protocol = macAdapter.fromJson(reader) ?: throw Util.unexpectedNull("protocol",
						"protocol", reader)
				11 -> powerInPercent = estimatedDistanceKmAdapter.fromJson(reader)
				12 -> reserved = onlineAdapter.fromJson(reader)
				13 -> type = macAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
						reader)
				14 -> sKey = modelAdapter.fromJson(reader)
				-1 -> {
					// Names not in options return -1 and are skipped with their values, so unknown
					// fields never cause a failure.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Every argument is passed explicitly, so an absent sKey becomes null through the local
		// variable, not through the constructor default.
		return VehicleModelRideJson(estimatedDistanceKm = estimatedDistanceKm,
				areaId = areaId,
				cityId = cityId,
				id = id ?: throw Util.missingProperty("id", "id", reader),
				lat = lat,
				lng = lng,
				mac = mac ?: throw Util.missingProperty("mac", "mac", reader),
				model = model,
				number = number ?: throw Util.missingProperty("number", "number", reader),
				online = online,
				protocol = protocol ?: throw Util.missingProperty("protocol", "protocol", reader),
				powerInPercent = powerInPercent,
				reserved = reserved,
				type = type ?: throw Util.missingProperty("type", "type", reader),
				sKey = sKey)
	}

	override fun toJson(writer: JsonWriter, value: VehicleModelRideJson?) {
		if (value == null) {
			// Null is rejected here; callers who need to write a null value must wrap this adapter
			// with nullSafe().
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("estimatedDistanceKm")
		estimatedDistanceKmAdapter.toJson(writer, value.estimatedDistanceKm)
		writer.name("areaId")
		estimatedDistanceKmAdapter.toJson(writer, value.areaId)
		writer.name("cityId")
		estimatedDistanceKmAdapter.toJson(writer, value.cityId)
		writer.name("id")
		idAdapter.toJson(writer, value.id)
		writer.name("lat")
		latAdapter.toJson(writer, value.lat)
		writer.name("lng")
		latAdapter.toJson(writer, value.lng)
		writer.name("mac")
		macAdapter.toJson(writer, value.mac)
		writer.name("model")
		modelAdapter.toJson(writer, value.model)
		writer.name("number")
		macAdapter.toJson(writer, value.number)
		writer.name("online")
		onlineAdapter.toJson(writer, value.online)
		writer.name("protocol")
		macAdapter.toJson(writer, value.protocol)
		writer.name("powerInPercent")
		estimatedDistanceKmAdapter.toJson(writer, value.powerInPercent)
		writer.name("reserved")
		onlineAdapter.toJson(writer, value.reserved)
		writer.name("type")
		macAdapter.toJson(writer, value.type)
		writer.name("sKey")
		modelAdapter.toJson(writer, value.sKey)
		writer.endObject()
	}
}
