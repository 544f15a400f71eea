/*
 * Reads and writes ParkingBonusJson as a JSON object holding a string "type" and a float "value",
 * both required. fromJson matches each key against a fixed option table and keeps what it reads in
 * nullable locals. It builds the object only after the closing brace, so the order of keys in the
 * input does not matter.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ParkingBonusJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ParkingBonusJson>() {
  /**
   * The positions in this list give the indices that selectName returns, with "type" at 0 and
   * "value" at 1, and they must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "value")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ParkingBonusJson").append(')') }

  override fun fromJson(reader: JsonReader): ParkingBonusJson {
    var type: String? = null
    var value: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "type" fails here at once with unexpectedNull, which is a separate error
        // from the missingProperty thrown when the key is absent.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> value = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("value__", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name is consumed first and then its whole value, nested or not, which
          // keeps the reader aligned for the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null. For example, {"type":"x"} reaches this line
    // and then throws missingProperty for "value".
    return ParkingBonusJson(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ParkingBonusJson?) {
    if (value_ == null) {
      // A null root value is rejected, so callers that need nulls must wrap this adapter with
      // nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("value")
    floatAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
