/*
 * Reads and writes BleBikeUnLockJson through Moshi's streaming API with a single long adapter.
 * fromJson loops over the object's names, stores a matched timestamp and skips any other pair. It
 * then builds the object only if a timestamp was seen. toJson rejects a null value and writes the
 * one field.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BleBikeUnLockJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BleBikeUnLockJson>() {
  val options: JsonReader.Options = JsonReader.Options.of("timestamp")

  val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  override fun fromJson(reader: JsonReader): BleBikeUnLockJson {
    var timestamp: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws immediately, while an absent key is caught only after endObject
        // below.
        0 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"timestamp":42,"x":true}, the unknown "x" pair is skipped and the result holds
    // timestamp 42.
    return BleBikeUnLockJson(
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: BleBikeUnLockJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BleBikeUnLockJson)"
}
