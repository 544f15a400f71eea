/*
 * Maps ChatMessageReqJson to and from a JSON object with "text" and "type" string fields, using
 * one String adapter from Moshi for both. fromJson collects each field into a nullable local while
 * scanning keys in any order. It builds the object only if both fields were present and non-null.
 * toJson writes text and then type.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChatMessageReqJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatMessageReqJson>() {
  /**
   * selectName returns 0 for "text", 1 for "type" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "type")

  /**
   * A single non-null String adapter is reused for both properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ChatMessageReqJson").append(')') }

  public override fun fromJson(reader: JsonReader): ChatMessageReqJson {
    var _reader = reader
    var text: String? = null
    var type: String? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // A JSON null in either field throws immediately; a duplicate key keeps the last value.
        0 -> text = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("text", "text", _reader)
        1 -> type = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("type", "type", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          // Unrecognised keys are skipped along with their values.
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Both presence checks run after endObject, so {"text":"hi"} fails on the missing "type" only
    // once the whole object has been read.
    return ChatMessageReqJson(
        text = text ?: throw Util.missingProperty("text", "text", _reader),
        type = type ?: throw Util.missingProperty("type", "type", _reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChatMessageReqJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output order is fixed: text, then type.
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
