/*
 * Reads and writes SmsValidInfoJson as a JSON object with three required numeric properties
 * through Moshi's streaming API. fromJson collects each known key into a nullable local, skips
 * unknown keys, and builds the object only after endObject, throwing when a property is missing or
 * null. toJson writes the three properties in a fixed order.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SmsValidInfoJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SmsValidInfoJson>() {
  /**
   * The index order here matches the when branches: 0 is the code length, 1 the expiry, 2 the
   * request interval.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("smsCodeLength",
      "smsExpiredInSeconds", "smsRequestIntervalInSeconds")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "smsCodeLength")

  /**
   * Shared by both Long properties; Long::class.java is the primitive long type.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "smsExpiredInSeconds")

  override fun fromJson(reader: JsonReader): SmsValidInfoJson {
    // Null means the key has not been read yet; a repeated key overwrites the earlier value.
    var codeLength: Int? = null
    var expiredInSeconds: Long? = null
    var requestIntervalInSeconds: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values are skipped without error.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for any of the three properties fails here, before the rest of the object is
        // read.
        0 -> codeLength = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("smsCodeLength", "smsCodeLength", reader)
        1 -> expiredInSeconds = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("smsExpiredInSeconds", "smsExpiredInSeconds", reader)
        2 -> requestIntervalInSeconds = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("smsRequestIntervalInSeconds", "smsRequestIntervalInSeconds", reader)
      }
    }
    reader.endObject()
    // An absent key is detected only after endObject, through missingProperty.
    return SmsValidInfoJson(
        smsCodeLength = codeLength ?: throw
            Util.missingProperty("smsCodeLength", "smsCodeLength", reader),
        smsExpiredInSeconds = expiredInSeconds ?: throw
            Util.missingProperty("smsExpiredInSeconds", "smsExpiredInSeconds", reader),
        smsRequestIntervalInSeconds = requestIntervalInSeconds ?: throw
            Util.missingProperty("smsRequestIntervalInSeconds", "smsRequestIntervalInSeconds", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SmsValidInfoJson?) {
    // Null input is rejected; callers that need nulls wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("smsCodeLength")
    intAdapter.toJson(writer, value_.smsCodeLength)
    writer.name("smsExpiredInSeconds")
    longAdapter.toJson(writer, value_.smsExpiredInSeconds)
    writer.name("smsRequestIntervalInSeconds")
    longAdapter.toJson(writer, value_.smsRequestIntervalInSeconds)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SmsValidInfoJson)"
}
