/*
 * Converts SubscriptionModelJson objects to and from JSON objects with Moshi, passing each field
 * to a child adapter taken from the Moshi instance at construction. fromJson reads keys in any
 * order into nullable locals, matching each name to the options table by its index, and builds the
 * model only after the object is closed. toJson writes all sixteen properties back in one fixed
 * order. userSubscription is the only field tracked in a bit mask: when its key is absent, the
 * model is built through the Kotlin defaults constructor, found by reflection and cached in
 * constructorRef, so that parameter gets the constructor's default.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionModelJsonJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionModelJson>() {
  /**
   * Names are in the same order as the when branches in fromJson, because selectName returns the
   * position of the matched name: "cityId" gives 0 and "durationInDays" gives 15, so any
   * reordering here must be matched there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cityId", "cityName",
      "description", "endTime", "id", "price", "currency", "rideCountPerInterval",
      "rideDurationSec", "title", "userSubscription", "vehicleType", "type", "intervalUnit",
      "durationBetweenRides", "durationInDays")

  /**
   * Shared by all six Int fields; the field name passed here is only a label for Moshi's
   * diagnostics.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "cityId")

  /**
   * Used for cityName and endTime, the only two strings read without a null check, so a JSON null
   * for either leaves its local null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "cityName")

  /**
   * Used for the six String fields that must not be null: description, currency, title,
   * vehicleType, type and intervalUnit.
   */
  private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "price")

  /**
   * The value may be null, and fromJson accepts an explicit JSON null here without throwing.
   */
  private val userSubscriptionAdapter: JsonAdapter<UserSubscriptionModelJson?> =
      moshi.adapter(UserSubscriptionModelJson::class.java, emptySet(), "userSubscription")

  @Volatile
  private var constructorRef: Constructor<SubscriptionModelJson>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SubscriptionModelJson)"

  /**
   * Repeated keys overwrite the earlier value, and key order in the input does not matter because
   * values are assembled only after endObject.
   */
  override fun fromJson(reader: JsonReader): SubscriptionModelJson {
    var cityId: Int? = null
    var cityName: String? = null
    var description: String? = null
    var endTime: String? = null
    var id: Int? = null
    var price: Float? = null
    var currency: String? = null
    var rideCountPerInterval: Int? = null
    var rideDurationSec: Int? = null
    var title: String? = null
    var userSubscription: UserSubscriptionModelJson? = null
    var vehicleType: String? = null
    var type: String? = null
    var intervalUnit: String? = null
    var durationBetweenRides: Int? = null
    var durationInDays: Int? = null
    // Starts with every bit set; bit 10 (0x400) stands for userSubscription, and a set bit tells
    // the defaults constructor to use its default for that parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null fails here with unexpectedNull; a key that is
        // absent fails later with missingProperty.
        0 -> cityId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityId", "cityId",
            reader)
        // Both nullable string fields use stringAdapter without the elvis check, unlike the other
        // string fields.
        1 -> cityName = stringAdapter.fromJson(reader)
        2 -> description = descriptionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("description", "description", reader)
        3 -> endTime = stringAdapter.fromJson(reader)
        4 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        5 -> price = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        6 -> currency = descriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        7 -> rideCountPerInterval = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("rideCountPerInterval", "rideCountPerInterval", reader)
        8 -> rideDurationSec = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("rideDurationSec", "rideDurationSec", reader)
        9 -> title = descriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        // An explicit "userSubscription": null also clears the bit, so a null value from the input
        // replaces the constructor default.
        10 -> {
          userSubscription = userSubscriptionAdapter.fromJson(reader)
          // Mark userSubscription as explicitly set
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> vehicleType = descriptionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("vehicleType", "vehicleType", reader)
        12 -> type = descriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        13 -> intervalUnit = descriptionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("intervalUnit", "intervalUnit", reader)
        14 -> durationBetweenRides = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("durationBetweenRides", "durationBetweenRides", reader)
        15 -> durationInDays = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("durationInDays", "durationInDays", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value ignores unknown fields and keeps the reader
          // positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With userSubscription present, mask0 becomes -1 and 0xFFFFFBFF = -1025, which matches and
    // calls the constructor directly; with it absent, mask0 stays -1 and control takes the
    // reflective branch.
    if (mask0 == 0xFFFFFBFF.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SubscriptionModelJson(
        cityId = cityId ?: throw Util.missingProperty("cityId", "cityId", reader),
        cityName = cityName,
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        endTime = endTime,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        rideCountPerInterval = rideCountPerInterval ?: throw
            Util.missingProperty("rideCountPerInterval", "rideCountPerInterval", reader),
        rideDurationSec = rideDurationSec ?: throw Util.missingProperty("rideDurationSec",
            "rideDurationSec", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        userSubscription = userSubscription,
        vehicleType = vehicleType ?: throw Util.missingProperty("vehicleType", "vehicleType",
            reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        intervalUnit = intervalUnit ?: throw Util.missingProperty("intervalUnit", "intervalUnit",
            reader),
        durationBetweenRides = durationBetweenRides ?: throw
            Util.missingProperty("durationBetweenRides", "durationBetweenRides", reader),
        durationInDays = durationInDays ?: throw Util.missingProperty("durationInDays",
            "durationInDays", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SubscriptionModelJson> = this.constructorRef ?:
          SubscriptionModelJson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Float::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, UserSubscriptionModelJson::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared constructor's order: the sixteen fields, then mask0, then
      // null for the DEFAULT_CONSTRUCTOR_MARKER slot. Required fields still throw missingProperty
      // before the call.
      return localConstructor.newInstance(
          cityId ?: throw Util.missingProperty("cityId", "cityId", reader),
          cityName,
          description ?: throw Util.missingProperty("description", "description", reader),
          endTime,
          id ?: throw Util.missingProperty("id", "id", reader),
          price ?: throw Util.missingProperty("price", "price", reader),
          currency ?: throw Util.missingProperty("currency", "currency", reader),
          rideCountPerInterval ?: throw Util.missingProperty("rideCountPerInterval",
              "rideCountPerInterval", reader),
          rideDurationSec ?: throw Util.missingProperty("rideDurationSec", "rideDurationSec",
              reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          userSubscription,
          vehicleType ?: throw Util.missingProperty("vehicleType", "vehicleType", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          intervalUnit ?: throw Util.missingProperty("intervalUnit", "intervalUnit", reader),
          durationBetweenRides ?: throw Util.missingProperty("durationBetweenRides",
              "durationBetweenRides", reader),
          durationInDays ?: throw Util.missingProperty("durationInDays", "durationInDays", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Writes every key, including the nullable ones, in the same order as the options table.
   */
  override fun toJson(writer: JsonWriter, value_: SubscriptionModelJson?) {
    if (value_ == null) {
      // This adapter rejects a null root value; callers that need to write null must wrap it with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cityId")
    intAdapter.toJson(writer, value_.cityId)
    writer.name("cityName")
    stringAdapter.toJson(writer, value_.cityName)
    writer.name("description")
    descriptionAdapter.toJson(writer, value_.description)
    writer.name("endTime")
    stringAdapter.toJson(writer, value_.endTime)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("price")
    floatAdapter.toJson(writer, value_.price)
    writer.name("currency")
    descriptionAdapter.toJson(writer, value_.currency)
    writer.name("rideCountPerInterval")
    intAdapter.toJson(writer, value_.rideCountPerInterval)
    writer.name("rideDurationSec")
    intAdapter.toJson(writer, value_.rideDurationSec)
    writer.name("title")
    descriptionAdapter.toJson(writer, value_.title)
    writer.name("userSubscription")
    userSubscriptionAdapter.toJson(writer, value_.userSubscription)
    writer.name("vehicleType")
    descriptionAdapter.toJson(writer, value_.vehicleType)
    writer.name("type")
    descriptionAdapter.toJson(writer, value_.type)
    writer.name("intervalUnit")
    descriptionAdapter.toJson(writer, value_.intervalUnit)
    writer.name("durationBetweenRides")
    intAdapter.toJson(writer, value_.durationBetweenRides)
    writer.name("durationInDays")
    intAdapter.toJson(writer, value_.durationInDays)
    writer.endObject()
  }
}
