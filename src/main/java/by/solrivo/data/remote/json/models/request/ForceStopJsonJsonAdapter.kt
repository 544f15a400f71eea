/*
 * Maps ForceStopJson to and from a JSON object with comment, latitude and longitude. fromJson
 * reads the comment through a String adapter and both coordinates through one primitive-double
 * adapter. It holds them in nullable locals, so a missing key can be told apart from a value.
 * Construction waits until the object is closed, and toJson writes the three keys in the same
 * order.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ForceStopJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ForceStopJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("comment", "latitude", "longitude")

    private val stringAdapter: JsonAdapter<String> = 
        moshi.adapter<String>(String::class.java, emptySet(),
        "comment")

    /**
     * Requested for the primitive double type, so a JSON null coordinate is rejected rather than
     * accepted.
     */
    private val doubleAdapter: JsonAdapter<Double> = 
        moshi.adapter<Double>(Double::class.javaPrimitiveType, emptySet(),
        "latitude")

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("ForceStopJson")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ForceStopJson {
        var comment: String? = null
        // Nullable so that a missing key is distinguishable from a real value; latitude 0.0 from
        // JSON is present and passes the check below.
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // comment
                    comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
                            "comment", reader)
                }
                1 -> {
                    // latitude
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
                            "latitude", reader)
                }
                2 -> {
                    // longitude
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
                            "longitude", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader at the next key, however deeply
                    // the unknown value is nested.
                    reader.skipValue()
                }
            }
        }
        // All three are checked after the loop, so the keys may arrive in any order.
        reader.endObject()
        return ForceStopJson(
            comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ForceStopJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment")
        stringAdapter.toJson(writer, value.comment)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }
}
