/*
 * Converts ApiErrorModelJson to and from JSON and treats every field as optional. fromJson fills
 * five nullable locals from whatever keys appear and builds the object without any presence or
 * null checks. As a result, even {} parses into an instance whose properties are all null. toJson
 * writes each property under its own key in a fixed order.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ApiErrorModelJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiErrorModelJson>() {
  /**
   * selectName indices 0 to 4 follow this order and match the when branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("debugMessage", "message", "reasonCode", "status", "timestamp")

  /**
   * Typed as String? because every field here accepts null; one adapter serves all five
   * properties.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "debugMessage")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ApiErrorModelJson").append(')') }

  public override fun fromJson(reader: JsonReader): ApiErrorModelJson {
    var _reader = reader
    var debugMessage: String? = null
    var message: String? = null
    var reasonCode: String? = null
    var status: String? = null
    var timestamp: String? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // There is no null check, so a JSON null and an absent key both leave the property null.
        0 -> debugMessage = stringAdapter.fromJson(_reader)
        1 -> message = stringAdapter.fromJson(_reader)
        2 -> reasonCode = stringAdapter.fromJson(_reader)
        3 -> status = stringAdapter.fromJson(_reader)
        4 -> timestamp = stringAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          // Skipping unknown keys keeps parsing working when the body carries extra fields.
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Construction cannot fail for missing data. The only failures come from malformed JSON or
    // from values that the String adapter cannot read as a string.
    return ApiErrorModelJson(
        debugMessage = debugMessage,
        message = message,
        reasonCode = reasonCode,
        status = status,
        timestamp = timestamp
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiErrorModelJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order whichever properties are null.
    writer.beginObject()
    writer.name("debugMessage")
    stringAdapter.toJson(writer, value_.debugMessage)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("reasonCode")
    stringAdapter.toJson(writer, value_.reasonCode)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("timestamp")
    stringAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }
}
