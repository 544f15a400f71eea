/*
 * Converts RechargeItemJson to and from a JSON object with the keys amount, bonusAmount and
 * currency. fromJson reads the keys in any order into nullable locals, skips keys it does not
 * know, and builds the object only after the closing brace, so a missing or null key ends in an
 * exception instead of a default. toJson writes the three keys in that fixed order.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "NAME_SHADOWING",
    "RedundantExplicitType",
    "RedundantNullableReturnType",
    "USELESS_CAST",
)
public class RechargeItemJsonJsonAdapter(moshi: Moshi) : JsonAdapter<RechargeItemJson>() {
  /**
   * The index selectName returns for these names picks the branch in fromJson, so the names and
   * the branches must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "bonusAmount", "currency")

  /**
   * One Float adapter reads and writes both amount and bonusAmount.
   */
  private val amountAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!,
      emptySet(), "amount")

  private val currencyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  override fun toString(): String = "GeneratedJsonAdapter(RechargeItemJson)"

  override fun fromJson(reader: JsonReader): RechargeItemJson {
    var amount: Float? = null
    var bonusAmount: Float? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // If a key repeats, the later value overwrites the earlier one.
          amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
        }
        1 -> {
          bonusAmount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonusAmount",
              "bonusAmount", reader)
        }
        2 -> {
          currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
        }
      }
    }
    reader.endObject()
    // For example, {"amount":1.5,"currency":"X"} reaches this point with bonusAmount still null
    // and throws missingProperty for bonusAmount.
    return RechargeItemJson(
      amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
      bonusAmount = bonusAmount ?: throw Util.missingProperty("bonusAmount", "bonusAmount", reader),
      currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RechargeItemJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    amountAdapter.toJson(writer, value_.amount)
    writer.name("bonusAmount")
    amountAdapter.toJson(writer, value_.bonusAmount)
    writer.name("currency")
    currencyAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }
}
