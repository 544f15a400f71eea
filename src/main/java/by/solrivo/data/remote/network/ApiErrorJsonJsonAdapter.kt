/*
 * Reads and writes ApiErrorJson with two string adapters taken from Moshi: one for the three
 * required fields and one for the optional reasonCode. fromJson collects values into locals, skips
 * unknown names, and throws if a required field is null or missing.
 */
package by.solrivo.data.remote.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiErrorJsonJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ApiErrorJson>() {
	/**
	 * Indices 0 to 3 here correspond to the branches in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "status", "message",
			"reasonCode")

	/**
	 * Shared by timestamp, status and message; status is read as a string, so a numeric JSON
	 * status is not accepted by this adapter.
	 */
	private val timestampAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"timestamp")

	private val reasonCodeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "reasonCode")

	override fun toString(): String = "GeneratedJsonAdapter(ApiErrorJson)"

	override fun fromJson(reader: JsonReader): ApiErrorJson {
		var timestamp: String? = null
		var status: String? = null
		var message: String? = null
		var reasonCode: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> timestamp = timestampAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
				1 -> status = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
						"status", reader)
				2 -> message = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
						"message", reader)
				// reasonCode stays null when it is absent or explicitly null.
				3 -> reasonCode = reasonCodeAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// For example, {"timestamp":"t","status":"s"} throws missingProperty for message, because
		// message was never assigned.
		return ApiErrorJson(timestamp = timestamp ?: throw Util.missingProperty("timestamp",
				"timestamp", reader), status = status ?: throw Util.missingProperty("status", "status",
				reader), message = message ?: throw Util.missingProperty("message", "message", reader),
				reasonCode = reasonCode)
	}

	/**
	 * Writes all four fields in fixed order and rejects a null value unless the adapter is wrapped
	 * with nullSafe().
	 */
	override fun toJson(writer: JsonWriter, value: ApiErrorJson?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("timestamp")
		timestampAdapter.toJson(writer, value.timestamp)
		writer.name("status")
		timestampAdapter.toJson(writer, value.status)
		writer.name("message")
		timestampAdapter.toJson(writer, value.message)
		writer.name("reasonCode")
		reasonCodeAdapter.toJson(writer, value.reasonCode)
		writer.endObject()
	}
}
