/*
 * Serializes ChangeGearJson with Moshi's streaming API, reading and writing its single Int through
 * one intAdapter. fromJson keeps only the "gear" value and skips every other pair. It fails on
 * null or absence. toJson emits the field inside an object.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangeGearJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChangeGearJson>() {
  val options: JsonReader.Options = JsonReader.Options.of("gear")

  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "gear")

  override fun fromJson(reader: JsonReader): ChangeGearJson {
    var gear: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for gear throws here rather than leaving the field unset, since the model's
        // Int cannot hold null.
        0 -> gear = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gear", "gear",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChangeGearJson(
        gear = gear ?: throw Util.missingProperty("gear", "gear", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: ChangeGearJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gear")
    intAdapter.toJson(writer, value_.gear)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ChangeGearJson)"
}
