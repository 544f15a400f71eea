/*
 * Converts ActivateCouponRequestJson to and from JSON with Moshi's streaming reader and writer.
 * fromJson matches each name in the object against a fixed options table, hands a matched value to
 * the shared stringAdapter and skips any other pair. toJson writes the single code field back out.
 * Both directions use adapters built once, in the constructor, from the Moshi instance passed in.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActivateCouponRequestJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivateCouponRequestJson>() {
  val options: JsonReader.Options = JsonReader.Options.of("code")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  override fun fromJson(reader: JsonReader): ActivateCouponRequestJson {
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for code throws at once, and a repeated "code" key overwrites the value read
        // earlier.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after the whole object is consumed, so an empty object {} reaches
    // this line and throws a missing-property error.
    return ActivateCouponRequestJson(
        code = code ?: throw Util.missingProperty("code", "code", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: ActivateCouponRequestJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ActivateCouponRequestJson)"
}
