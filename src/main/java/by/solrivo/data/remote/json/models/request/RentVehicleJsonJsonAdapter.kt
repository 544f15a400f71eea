/*
 * Converts RentVehicleJson to and from JSON and keeps the data class defaults for any key the
 * input lacks. fromJson records in a bit mask which of the four keys appeared. If all four
 * appeared, it calls the primary constructor; otherwise it calls a reflective defaults constructor
 * that receives the mask. That constructor is looked up once and cached in constructorRef. toJson
 * passes all four properties to their adapters.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RentVehicleJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RentVehicleJson>() {
    /**
     * Marked volatile so a constructor cached by one thread is visible to the others; if two
     * threads race, the lookup is simply repeated.
     */
    @Volatile
    private var constructorRef: Constructor<RentVehicleJson>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("latitude", "longitude", "subscriptionId", "userSubscriptionId")

    /**
     * Shared by latitude and longitude; the boxed Double type lets a JSON null come through as
     * null.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "subscriptionId")

    override fun fromJson(reader: JsonReader): RentVehicleJson {
        var latitude: Double? = null
        var longitude: Double? = null
        var subscriptionId: Int? = null
        var userSubscriptionId: Int? = null
        // A cleared bit marks a property read from the JSON; properties whose bit stays set take the constructor defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null is kept as null and still clears the bit, so it
                    // replaces the 0.0 default.
                    latitude = this.doubleAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    longitude = this.doubleAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    subscriptionId = this.integerAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    userSubscriptionId = this.integerAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with its four low bits cleared, which means every key was present and no
        // default is needed.
        if (mask == -16) {
            return RentVehicleJson(latitude, longitude, subscriptionId, userSubscriptionId)
        }
        val localConstructor: Constructor<RentVehicleJson> = this.constructorRef
            ?: RentVehicleJson::class.java.getDeclaredConstructor(
                Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: input with only latitude leaves mask at -2, so the constructor takes longitude
        // 0.0 and both ids null from its defaults; the trailing null fills the marker parameter.
        return localConstructor.newInstance(latitude, longitude, subscriptionId, userSubscriptionId, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: RentVehicleJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        this.doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        this.doubleAdapter.toJson(writer, value.longitude)
        writer.name("subscriptionId")
        this.integerAdapter.toJson(writer, value.subscriptionId)
        writer.name("userSubscriptionId")
        this.integerAdapter.toJson(writer, value.userSubscriptionId)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RentVehicleJson").append(')')
    }
}
