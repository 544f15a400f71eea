/*
 * Converts UserBalanceJson objects to and from JSON objects with Moshi. fromJson reads the six
 * keys in any order into nullable locals, ignoring unknown names, and builds the model only after
 * endObject. Every field is required: a JSON null throws unexpectedNull during the loop, and an
 * absent key throws missingProperty at construction. toJson writes the same six keys back in the
 * order of the options table.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserBalanceJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UserBalanceJson>() {
  /**
   * The order here fixes the indices in fromJson: "autoTopUp" is 0 and "money" is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("autoTopUp", "autoTopUpAmount",
      "currency", "giftMoney", "minimalStartRideAmount", "money")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "autoTopUp")

  /**
   * Shared by all four Float fields: autoTopUpAmount, giftMoney, minimalStartRideAmount and money.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "autoTopUpAmount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "currency")

  override fun toString(): String = "GeneratedJsonAdapter(UserBalanceJson)"

  /**
   * A repeated key keeps its last value, and an empty object fails on the first missing property,
   * autoTopUp.
   */
  override fun fromJson(reader: JsonReader): UserBalanceJson {
    var autoTopUp: Boolean? = null
    var autoTopUpAmount: Float? = null
    var currency: String? = null
    var giftMoney: Float? = null
    var minimalStartRideAmount: Float? = null
    var money: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> autoTopUp = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoTopUp",
            "autoTopUp", reader)
        1 -> autoTopUpAmount = floatAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("autoTopUpAmount", "autoTopUpAmount", reader)
        2 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        3 -> giftMoney = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("giftMoney",
            "giftMoney", reader)
        4 -> minimalStartRideAmount = floatAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("minimalStartRideAmount", "minimalStartRideAmount", reader)
        5 -> money = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("money", "money",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the unknown name and its whole value, nested objects included, so decoding
          // continues at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in declaration order, so with several keys absent the error names the
    // first one, for example autoTopUp before money.
    return UserBalanceJson(
        autoTopUp = autoTopUp ?: throw Util.missingProperty("autoTopUp", "autoTopUp", reader),
        autoTopUpAmount = autoTopUpAmount ?: throw Util.missingProperty("autoTopUpAmount",
            "autoTopUpAmount", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        giftMoney = giftMoney ?: throw Util.missingProperty("giftMoney", "giftMoney", reader),
        minimalStartRideAmount = minimalStartRideAmount ?: throw
            Util.missingProperty("minimalStartRideAmount", "minimalStartRideAmount", reader),
        money = money ?: throw Util.missingProperty("money", "money", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserBalanceJson?) {
    // The root value must not be null; wrap the adapter with nullSafe() to allow writing null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("autoTopUp")
    booleanAdapter.toJson(writer, value_.autoTopUp)
    writer.name("autoTopUpAmount")
    floatAdapter.toJson(writer, value_.autoTopUpAmount)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("giftMoney")
    floatAdapter.toJson(writer, value_.giftMoney)
    writer.name("minimalStartRideAmount")
    floatAdapter.toJson(writer, value_.minimalStartRideAmount)
    writer.name("money")
    floatAdapter.toJson(writer, value_.money)
    writer.endObject()
  }
}
