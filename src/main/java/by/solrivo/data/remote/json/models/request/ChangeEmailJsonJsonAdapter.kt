/*
 * Serializes ChangeEmailJson with Moshi's streaming API and a shared String adapter. fromJson
 * reads the object once and keeps only the "email" value, skipping other pairs. It then rejects a
 * null or missing email before constructing the result. toJson writes the single field, refusing a
 * null object.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangeEmailJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChangeEmailJson>() {
  val options: JsonReader.Options = JsonReader.Options.of("email")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun fromJson(reader: JsonReader): ChangeEmailJson {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"email":"x","extra":1}, the extra pair is skipped and the result holds email "x"; for
    // {"extra":1}, this line throws a missing-property error.
    return ChangeEmailJson(
        email = email ?: throw Util.missingProperty("email", "email", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: ChangeEmailJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ChangeEmailJson)"
}
