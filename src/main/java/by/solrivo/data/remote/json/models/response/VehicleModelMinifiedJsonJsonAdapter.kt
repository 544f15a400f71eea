/*
 * Converts VehicleModelMinifiedJson to and from a JSON object with Moshi. fromJson reads the ten
 * known keys into nullable locals and skips any other key. After endObject it calls the model's
 * constructor directly: no parameter is treated as having a default, so no mask or reflection is
 * needed. The required fields id, number and type fail on an explicit null while reading, or on
 * absence when the model is built. toJson writes all ten keys in the same order as options.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VehicleModelMinifiedJsonJsonAdapter(moshi: Moshi) :
	JsonAdapter<VehicleModelMinifiedJson>() {
	
	/**
	 * selectName returns the index here, 0 for areaId through 9 for type, or -1; reordering this
	 * list without the when branches would store values in the wrong fields.
	 */
	private val options: Options = Options
			.of("areaId", "cityId", "id", "lat", "lng", "model", "number", "powerInPercent",
			    "reserved", "type")
	
	/**
	 * Shared by areaId, cityId and powerInPercent, whose branches all accept null.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> =
			moshi.adapter(Int::class.javaObjectType, emptySet(), "areaId")
	
	private val intAdapter: JsonAdapter<Int> =
			moshi.adapter(Int::class.java, emptySet(), "id")
	
	private val nullableDoubleAdapter: JsonAdapter<Double?> =
			moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")
	
	/**
	 * nullableStringAdapter and stringAdapter are requested for the same String type; they differ
	 * only in how the branches treat a null result, which is kept for model and rejected for
	 * number and type.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "model")
	
	private val stringAdapter: JsonAdapter<String> =
			moshi.adapter(String::class.java, emptySet(), "number")
	
	private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
			moshi.adapter(Boolean::class.javaObjectType, emptySet(), "reserved")
	
	override fun toString(): String = "GeneratedJsonAdapter(VehicleModelMinifiedJson)"
	
	override fun fromJson(reader: JsonReader): VehicleModelMinifiedJson {
		// Each local stays null until its key is read, so for nullable fields an absent key and a
		// JSON null give the same result.
		var areaId: Int? = null
		var cityId: Int? = null
		var id: Int? = null
		var lat: Double? = null
		var lng: Double? = null
		var model: String? = null
		var number: String? = null
		var powerInPercent: Int? = null
		var reserved: Boolean? = null
		var type: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this@VehicleModelMinifiedJsonJsonAdapter.options)) {
				0 -> areaId =
						this@VehicleModelMinifiedJsonJsonAdapter.nullableIntAdapter.fromJson(
								reader)
				
				1 -> cityId =
						this@VehicleModelMinifiedJsonJsonAdapter.nullableIntAdapter.fromJson(
								reader)
				
				// A null id fails at once with unexpectedNull, naming the field and the JSON path;
				// a repeated id key simply overwrites the earlier value.
				2 -> id = this@VehicleModelMinifiedJsonJsonAdapter.intAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("id", "id", reader)
				
				3 -> lat = this@VehicleModelMinifiedJsonJsonAdapter.nullableDoubleAdapter
						.fromJson(reader)
				
				4 -> lng = this@VehicleModelMinifiedJsonJsonAdapter.nullableDoubleAdapter
						.fromJson(reader)
				
				5 -> model = this@VehicleModelMinifiedJsonJsonAdapter.nullableStringAdapter
						.fromJson(reader)
				
				6 -> number = this@VehicleModelMinifiedJsonJsonAdapter.stringAdapter.fromJson(
						reader) ?: throw Util.unexpectedNull("number", "number", reader)
				
				7 -> powerInPercent =
						this@VehicleModelMinifiedJsonJsonAdapter.nullableIntAdapter.fromJson(
								reader)
				
				8 -> reserved =
						this@VehicleModelMinifiedJsonJsonAdapter.nullableBooleanAdapter.fromJson(
								reader)
				
				9 -> type = this@VehicleModelMinifiedJsonJsonAdapter.stringAdapter.fromJson(
						reader) ?: throw Util.unexpectedNull("type", "type", reader)
				
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Skipping the value as well as the name keeps the reader aligned on the next
					// key, even when the unknown value is a nested object or array.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// For example, {"id":1,"number":"A"} passes the id and number checks and then fails with
		// missingProperty for type; all nullable fields left unread become null.
		return VehicleModelMinifiedJson(
				areaId = areaId,
				cityId = cityId,
				id = id ?: throw Util.missingProperty("id", "id", reader),
				lat = lat,
				lng = lng,
				model = model,
				number = number ?: throw Util.missingProperty("number", "number", reader),
				powerInPercent = powerInPercent,
				reserved = reserved,
				type = type ?: throw Util.missingProperty("type", "type", reader)
		)
	}
	
	override fun toJson(writer: JsonWriter, value_: VehicleModelMinifiedJson?) {
		if (value_ == null) {
			// Only a non-null model can be written; a null argument throws before beginObject, so
			// nothing reaches the writer.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("areaId")
		this@VehicleModelMinifiedJsonJsonAdapter.nullableIntAdapter.toJson(writer, value_.areaId)
		writer.name("cityId")
		this@VehicleModelMinifiedJsonJsonAdapter.nullableIntAdapter.toJson(writer, value_.cityId)
		writer.name("id")
		this@VehicleModelMinifiedJsonJsonAdapter.intAdapter.toJson(writer, value_.id)
		writer.name("lat")
		this@VehicleModelMinifiedJsonJsonAdapter.nullableDoubleAdapter.toJson(writer, value_.lat)
		writer.name("lng")
		this@VehicleModelMinifiedJsonJsonAdapter.nullableDoubleAdapter.toJson(writer, value_.lng)
		writer.name("model")
		this@VehicleModelMinifiedJsonJsonAdapter.nullableStringAdapter.toJson(writer,
		                                                                      value_.model)
		writer.name("number")
		this@VehicleModelMinifiedJsonJsonAdapter.stringAdapter.toJson(writer, value_.number)
		writer.name("powerInPercent")
		this@VehicleModelMinifiedJsonJsonAdapter.nullableIntAdapter.toJson(writer,
		                                                                   value_.powerInPercent)
		writer.name("reserved")
		this@VehicleModelMinifiedJsonJsonAdapter.nullableBooleanAdapter.toJson(writer,
		                                                                       value_.reserved)
		writer.name("type")
		this@VehicleModelMinifiedJsonJsonAdapter.stringAdapter.toJson(writer, value_.type)
		writer.endObject()
	}
}
