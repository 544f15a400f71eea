/*
 * Converts VehicleModelJson to and from a JSON object with Moshi, reading values first and
 * building the model afterwards, with one parameter, estimatedDistanceKm, that the adapter treats
 * as having a default. fromJson gathers all 19 values into locals and records in mask0 whether
 * that key was seen. If it was, the public constructor is called. If not, the synthetic defaults
 * constructor is looked up by reflection, cached in constructorRef and called with the mask, so
 * the model supplies its own default. toJson always writes every key.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VehicleModelJsonJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleModelJson>() {
	
	/**
	 * selectName returns the index in this list, 0 for areaId through 18 for sKey, and each when
	 * branch matches on it; the order must stay in step with the branches.
	 */
	private val options: Options = Options
			.of("areaId", "cityId", "estimatedDistanceKm", "id", "lat", "lng", "mac", "number",
			    "model", "online", "powerInPercent", "price", "protocol", "rentError",
			    "reserveEndTime", "reserveStartTime", "reserved", "type", "sKey")
	
	/**
	 * Shared by areaId, cityId, estimatedDistanceKm and powerInPercent, whose branches accept
	 * null, unlike id, which goes through intAdapter and is rejected when null.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> =
			moshi.adapter(Int::class.javaObjectType, emptySet(), "areaId")
	
	private val intAdapter: JsonAdapter<Int> =
			moshi.adapter(Int::class.java, emptySet(), "id")
	
	private val nullableDoubleAdapter: JsonAdapter<Double?> =
			moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")
	
	/**
	 * Used for mac, number, protocol and type, all required: each branch turns a null result into
	 * unexpectedNull.
	 */
	private val stringAdapter: JsonAdapter<String> =
			moshi.adapter(String::class.java, emptySet(), "mac")
	
	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "model")
	
	private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
			moshi.adapter(Boolean::class.javaObjectType, emptySet(), "online")
	
	private val priceModelJsonAdapter: JsonAdapter<PriceModelJson> =
			moshi.adapter(PriceModelJson::class.java, emptySet(), "price")
	
	private val apiErrorModelJsonAdapter: JsonAdapter<ApiErrorModelJson?> =
			moshi.adapter(ApiErrorModelJson::class.java, emptySet(), "rentError")
	
	@Volatile
	private var constructorRef: Constructor<VehicleModelJson>? = null
	
	override fun toString(): String = "GeneratedJsonAdapter(VehicleModelJson)"
	
	override fun fromJson(reader: JsonReader): VehicleModelJson {
		var areaId: Int? = null
		var cityId: Int? = null
		var estimatedDistanceKm: Int? = null
		var id: Int? = null
		var lat: Double? = null
		var lng: Double? = null
		var mac: String? = null
		var number: String? = null
		var model: String? = null
		var online: Boolean? = null
		var powerInPercent: Int? = null
		var price: PriceModelJson? = null
		var protocol: String? = null
		var rentError: ApiErrorModelJson? = null
		var reserveEndTime: String? = null
		var reserveStartTime: String? = null
		var reserved: Boolean? = null
		var type: String? = null
		var sKey: String? = null
		// Bit i stands for constructor parameter i, and a set bit means use that parameter's
		// default; starting at -1 sets every bit, and only bit 2, estimatedDistanceKm, is ever
		// cleared.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			// A key repeated in the JSON overwrites the earlier value; a repeated
			// estimatedDistanceKm just clears the same bit again.
			when (reader.selectName(this@VehicleModelJsonJsonAdapter.options)) {
				0 -> areaId = this@VehicleModelJsonJsonAdapter.nullableIntAdapter.fromJson(reader)
				1 -> cityId = this@VehicleModelJsonJsonAdapter.nullableIntAdapter.fromJson(reader)
				2 -> {
					estimatedDistanceKm =
							this@VehicleModelJsonJsonAdapter.nullableIntAdapter.fromJson(reader)
					// Clears bit 2, value 4: -1 is 0xffffffff, and ANDing with 0xfffffffb gives
					// 0xfffffffb, which is -5. The bit is cleared even for an explicit JSON null,
					// so null, not the default, reaches the model.
					mask0 = mask0 and 0xfffffffb.toInt()
				}
				// Unlike the nullable fields, a JSON null for id fails here at once, naming the
				// field and the JSON path.
				3 -> id = this@VehicleModelJsonJsonAdapter.intAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("id", "id", reader)
				
				4 -> lat = this@VehicleModelJsonJsonAdapter.nullableDoubleAdapter.fromJson(reader)
				5 -> lng = this@VehicleModelJsonJsonAdapter.nullableDoubleAdapter.fromJson(reader)
				6 -> mac = this@VehicleModelJsonJsonAdapter.stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("mac", "mac", reader)
				
				7 -> number = this@VehicleModelJsonJsonAdapter.stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("number", "number", reader)
				
				8 -> model = this@VehicleModelJsonJsonAdapter.nullableStringAdapter.fromJson(reader)
				9 -> online =
						this@VehicleModelJsonJsonAdapter.nullableBooleanAdapter.fromJson(reader)
				
				10 -> powerInPercent =
						this@VehicleModelJsonJsonAdapter.nullableIntAdapter.fromJson(reader)
				
				11 -> price = this@VehicleModelJsonJsonAdapter.priceModelJsonAdapter.fromJson(
						reader) ?: throw Util.unexpectedNull("price", "price", reader)
				
				12 -> protocol = this@VehicleModelJsonJsonAdapter.stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("protocol", "protocol", reader)
				
				// rentError may be null or absent; a present object is parsed by the
				// ApiErrorModelJson adapter taken from the same Moshi instance.
				13 -> rentError =
						this@VehicleModelJsonJsonAdapter.apiErrorModelJsonAdapter.fromJson(
								reader)
				
				14 -> reserveEndTime =
						this@VehicleModelJsonJsonAdapter.nullableStringAdapter.fromJson(reader)
				
				15 -> reserveStartTime =
						this@VehicleModelJsonJsonAdapter.nullableStringAdapter.fromJson(reader)
				
				16 -> reserved =
						this@VehicleModelJsonJsonAdapter.nullableBooleanAdapter.fromJson(reader)
				
				17 -> type = this@VehicleModelJsonJsonAdapter.stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("type", "type", reader)
				
				18 -> sKey = this@VehicleModelJsonJsonAdapter.nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Equals -5 only when estimatedDistanceKm was seen; if the key was absent, mask0 stays -1
		// and the reflective branch runs.
		if (mask0 == 0xfffffffb.toInt()) {
			// All parameters with defaults are set, invoke the constructor directly
			return VehicleModelJson(
					areaId = areaId,
					cityId = cityId,
					estimatedDistanceKm = estimatedDistanceKm,
					id = id ?: throw Util.missingProperty("id", "id", reader),
					lat = lat,
					lng = lng,
					mac = mac ?: throw Util.missingProperty("mac", "mac", reader),
					number = number ?: throw Util.missingProperty("number", "number", reader),
					model = model,
					online = online,
					powerInPercent = powerInPercent,
					price = price ?: throw Util.missingProperty("price", "price", reader),
					protocol = protocol ?: throw Util.missingProperty("protocol", "protocol",
					                                                  reader),
					rentError = rentError,
					reserveEndTime = reserveEndTime,
					reserveStartTime = reserveStartTime,
					reserved = reserved,
					type = type ?: throw Util.missingProperty("type", "type", reader),
					sKey = sKey
			)
		} else {
			// Reflectively invoke the synthetic defaults constructor
			@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
			var localConstructor: Constructor<VehicleModelJson>? = this@VehicleModelJsonJsonAdapter
					.constructorRef
			// These types must match the synthetic constructor exactly: the 19 properties in
			// declaration order, with id as primitive int and nullable values boxed, then the int
			// mask and the marker. Any mismatch throws NoSuchMethodException.
			if (localConstructor == null) {
				// getDeclaredConstructor also finds the non-public synthetic constructor; the
				// lookup cost is paid only on the first parse without estimatedDistanceKm for each
				// adapter instance.
				localConstructor = VehicleModelJson::class.java.getDeclaredConstructor(
						Int::class.javaObjectType, Int::class.javaObjectType,
						Int::class.javaObjectType, Int::class.java, Double::class.javaObjectType,
						Double::class.javaObjectType, String::class.java, String::class.java,
						String::class.java, Boolean::class.javaObjectType,
						Int::class.javaObjectType, PriceModelJson::class.java, String::class.java,
						ApiErrorModelJson::class.java, String::class.java, String::class.java,
						Boolean::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
						Util.DEFAULT_CONSTRUCTOR_MARKER)
				// Stored so that later parses missing estimatedDistanceKm skip the reflective
				// lookup.
				this@VehicleModelJsonJsonAdapter.constructorRef = localConstructor
			}
			// Arguments go by position in declaration order, and required fields are still checked
			// as they are evaluated, so a missing one throws before any instance exists. mask0 (-1
			// here) and null for the marker follow the 19 values. An exception thrown inside the
			// model's constructor arrives wrapped in InvocationTargetException, unlike on the
			// direct path.
			return localConstructor.newInstance(
					areaId,
					cityId,
					estimatedDistanceKm,
					id ?: throw Util.missingProperty("id", "id", reader),
					lat,
					lng,
					mac ?: throw Util.missingProperty("mac", "mac", reader),
					number ?: throw Util.missingProperty("number", "number", reader),
					model,
					online,
					powerInPercent,
					price ?: throw Util.missingProperty("price", "price", reader),
					protocol ?: throw Util.missingProperty("protocol", "protocol", reader),
					rentError,
					reserveEndTime,
					reserveStartTime,
					reserved,
					type ?: throw Util.missingProperty("type", "type", reader),
					sKey,
					mask0,
					null
			)
		}
	}
	
	/**
	 * Writes all 19 keys in options order, estimatedDistanceKm included whether it was read from
	 * JSON or taken from the default.
	 */
	override fun toJson(writer: JsonWriter, value_: VehicleModelJson?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("areaId")
		this@VehicleModelJsonJsonAdapter.nullableIntAdapter.toJson(writer, value_.areaId)
		writer.name("cityId")
		this@VehicleModelJsonJsonAdapter.nullableIntAdapter.toJson(writer, value_.cityId)
		writer.name("estimatedDistanceKm")
		this@VehicleModelJsonJsonAdapter.nullableIntAdapter.toJson(writer,
		                                                           value_.estimatedDistanceKm)
		writer.name("id")
		this@VehicleModelJsonJsonAdapter.intAdapter.toJson(writer, value_.id)
		writer.name("lat")
		this@VehicleModelJsonJsonAdapter.nullableDoubleAdapter.toJson(writer, value_.lat)
		writer.name("lng")
		this@VehicleModelJsonJsonAdapter.nullableDoubleAdapter.toJson(writer, value_.lng)
		writer.name("mac")
		this@VehicleModelJsonJsonAdapter.stringAdapter.toJson(writer, value_.mac)
		writer.name("number")
		this@VehicleModelJsonJsonAdapter.stringAdapter.toJson(writer, value_.number)
		writer.name("model")
		this@VehicleModelJsonJsonAdapter.nullableStringAdapter.toJson(writer, value_.model)
		writer.name("online")
		this@VehicleModelJsonJsonAdapter.nullableBooleanAdapter.toJson(writer, value_.online)
		writer.name("powerInPercent")
		this@VehicleModelJsonJsonAdapter.nullableIntAdapter.toJson(writer, value_.powerInPercent)
		writer.name("price")
		this@VehicleModelJsonJsonAdapter.priceModelJsonAdapter.toJson(writer, value_.price)
		writer.name("protocol")
		this@VehicleModelJsonJsonAdapter.stringAdapter.toJson(writer, value_.protocol)
		writer.name("rentError")
		// rentError and the other nullable fields are handed to their delegate adapters as they
		// are, null included.
		this@VehicleModelJsonJsonAdapter.apiErrorModelJsonAdapter.toJson(writer, value_.rentError)
		writer.name("reserveEndTime")
		this@VehicleModelJsonJsonAdapter.nullableStringAdapter.toJson(writer,
		                                                              value_.reserveEndTime)
		writer.name("reserveStartTime")
		this@VehicleModelJsonJsonAdapter.nullableStringAdapter.toJson(writer,
		                                                              value_.reserveStartTime)
		writer.name("reserved")
		this@VehicleModelJsonJsonAdapter.nullableBooleanAdapter.toJson(writer, value_.reserved)
		writer.name("type")
		this@VehicleModelJsonJsonAdapter.stringAdapter.toJson(writer, value_.type)
		writer.name("sKey")
		this@VehicleModelJsonJsonAdapter.nullableStringAdapter.toJson(writer, value_.sKey)
		writer.endObject()
	}
	
}
