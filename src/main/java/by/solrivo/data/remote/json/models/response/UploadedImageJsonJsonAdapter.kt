/*
 * Converts UploadedImageJson objects to and from JSON objects with Moshi. fromJson collects id,
 * name, originalName and path into nullable locals in any order and skips unknown keys. After the
 * object closes, it builds the model, requiring every field except originalName. toJson writes all
 * four keys back in the order of the options table.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploadedImageJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UploadedImageJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "originalName",
      "path")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Separate from stringAdapter so that originalName, the only optional field, is read without a
   * null check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "originalName")

  override fun toString(): String = "GeneratedJsonAdapter(UploadedImageJson)"

  override fun fromJson(reader: JsonReader): UploadedImageJson {
    var id: Long? = null
    var name: String? = null
    var originalName: String? = null
    var path: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key with a JSON null throws unexpectedNull right away; an absent key is caught
        // by missingProperty after the loop.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // A JSON null or a missing key both leave originalName null.
        2 -> originalName = nullableStringAdapter.fromJson(reader)
        3 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No bit mask is needed here because the direct constructor is always called, with every
    // argument supplied.
    return UploadedImageJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        originalName = originalName,
        path = path ?: throw Util.missingProperty("path", "path", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UploadedImageJson?) {
    // A null root value is rejected instead of being written, so nullable callers need nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("originalName")
    nullableStringAdapter.toJson(writer, value_.originalName)
    writer.name("path")
    stringAdapter.toJson(writer, value_.path)
    writer.endObject()
  }
}
