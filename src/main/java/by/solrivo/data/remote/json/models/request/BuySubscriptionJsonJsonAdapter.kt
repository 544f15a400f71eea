/*
 * Serializes BuySubscriptionJson with Moshi's streaming reader and writer. fromJson matches names
 * against a one-entry options table and reads a matched value with intAdapter. Other pairs are
 * discarded. After the loop it requires that paymentMethodId was found. toJson writes that one
 * field through the same intAdapter.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BuySubscriptionJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BuySubscriptionJson>() {
  val options: JsonReader.Options = JsonReader.Options.of("paymentMethodId")

  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "paymentMethodId")

  override fun fromJson(reader: JsonReader): BuySubscriptionJson {
    var paymentMethodId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here, and a second "paymentMethodId" key replaces the first value
        // rather than failing.
        0 -> paymentMethodId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "paymentMethodId", "paymentMethodId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its value must be consumed; otherwise the reader would be
          // left on the value and the next selectName would fail.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BuySubscriptionJson(
        paymentMethodId = paymentMethodId ?: throw Util.missingProperty("paymentMethodId",
            "paymentMethodId", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: BuySubscriptionJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentMethodId")
    intAdapter.toJson(writer, value_.paymentMethodId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BuySubscriptionJson)"
}
