/*
 * Serializes LocationModelJson to and from a two-key JSON object. One double adapter serves both
 * coordinates. fromJson stores each matched value, ignores unknown keys and requires both after
 * endObject, while toJson writes latitude, then longitude.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationModelJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocationModelJson>() {
    /**
     * Index 0 is latitude and 1 is longitude, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "latitude")

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("LocationModelJson").append(')')
        }

    override fun fromJson(reader: JsonReader): LocationModelJson {
        // Null means the key has not been seen yet, which is why these locals are boxed although
        // the properties are not.
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // latitude
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
                            "latitude", reader)
                }
                1 -> {
                    // longitude
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
                            "longitude", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // E.g. for {"latitude":1.0,"extra":[1,2],"longitude":2.0} the name and the
                    // whole array are skipped, and reading continues with longitude.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing coordinate fails here rather than defaulting to 0.0.
        return LocationModelJson(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LocationModelJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }
}
