/*
 * Reads and writes BalanceSettingsRequestJson as a JSON object with a single boolean field,
 * handing the value itself to a Boolean adapter obtained from Moshi. fromJson walks the object's
 * keys, keeps the last autoTopUp seen, and fails if it was null or never present. toJson always
 * writes exactly that one field.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BalanceSettingsRequestJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BalanceSettingsRequestJson>() {
  /**
   * Name table for selectName: index 0 is "autoTopUp", and any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("autoTopUp")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "autoTopUp")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("BalanceSettingsRequestJson").append(')') }

  public override fun fromJson(reader: JsonReader): BalanceSettingsRequestJson {
    var _reader = reader
    // Null means "not seen yet", so a missing key can be told apart from false.
    var autoTopUp: Boolean? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // An explicit JSON null is rejected at once; a repeated key overwrites the earlier value.
        0 -> autoTopUp = booleanAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("autoTopUp", "autoTopUp", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          // Unknown keys are consumed together with their whole value, so extra fields do not
          // break parsing.
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Runs only after the object is closed and throws if the key never appeared, e.g. for input
    // {}.
    return BalanceSettingsRequestJson(
        autoTopUp = autoTopUp ?: throw Util.missingProperty("autoTopUp", "autoTopUp", _reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BalanceSettingsRequestJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("autoTopUp")
    booleanAdapter.toJson(writer, value_.autoTopUp)
    writer.endObject()
  }
}
