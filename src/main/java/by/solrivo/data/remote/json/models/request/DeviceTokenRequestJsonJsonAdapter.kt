/*
 * Reads and writes DeviceTokenRequestJson as a JSON object with deviceId, deviceType and token.
 * fromJson collects each matched key into a local through one shared String adapter and skips
 * unknown keys. Only after endObject does it check that all three arrived. toJson writes them back
 * in that fixed order.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceTokenRequestJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceTokenRequestJson>() {
    /**
     * Positions 0 to 2 here match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "deviceType", "token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "deviceId")

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("DeviceTokenRequestJson").append(')')
        }

    override fun fromJson(reader: JsonReader): DeviceTokenRequestJson {
        var deviceId: String? = null
        var deviceType: String? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value, since each branch simply reassigns
            // its local.
            when (reader.selectName(options)) {
                // A JSON null for any of the three fails at once rather than being treated as a
                // missing key.
                0 -> {
                    // deviceId
                    deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
                            "deviceId", reader)
                }
                1 -> {
                    // deviceType
                    deviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceType",
                            "deviceType", reader)
                }
                2 -> {
                    // token
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing keys are reported only after the whole object is consumed; arguments are checked
        // left to right, so the error names the first absent property in constructor order.
        reader.endObject()
        return DeviceTokenRequestJson(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
            deviceType = deviceType ?: throw Util.missingProperty("deviceType", "deviceType", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeviceTokenRequestJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("deviceType")
        stringAdapter.toJson(writer, value.deviceType)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
