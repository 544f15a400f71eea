/*
 * Reads and writes BleBikeLockJson with Moshi's streaming API. fromJson walks the object once and
 * collects runTime and timestamp into nullable locals. Each local is then checked, so both an
 * explicit null and an absent key raise an error. toJson emits the two fields in a fixed order,
 * through the int and long adapters made once at construction.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BleBikeLockJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BleBikeLockJson>() {
  /**
   * selectName returns a name's index in this table, so 0 is runTime and 1 is timestamp;
   * reordering the table without changing the when branches would cross the fields.
   */
  val options: JsonReader.Options = JsonReader.Options.of("runTime", "timestamp")

  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "runTime")

  val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  override fun fromJson(reader: JsonReader): BleBikeLockJson {
    var runTime: Int? = null
    var timestamp: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> runTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("runTime",
            "runTime", reader)
        1 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"runTime":5}, the loop ends with timestamp still null, and construction throws a
    // missing-property error for timestamp.
    return BleBikeLockJson(
        runTime = runTime ?: throw Util.missingProperty("runTime", "runTime", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: BleBikeLockJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are always written runTime first, then timestamp, whatever order they had in the
    // input.
    writer.beginObject()
    writer.name("runTime")
    intAdapter.toJson(writer, value_.runTime)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BleBikeLockJson)"
}
