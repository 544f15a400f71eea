/*
 * Reads and writes PromotionAchievementJson as a JSON object with eight keys. fromJson matches
 * each name against an option table, stores the value in a nullable local, skips unknown keys and
 * constructs the object after the closing brace, so key order does not matter. The keys created,
 * id and ruleId are required, while the other five may be null or missing. toJson writes all eight
 * keys in a fixed order, delegating each value to the adapter for its type.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PromotionAchievementJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromotionAchievementJson>() {
  /**
   * Indices 0 to 7 follow this order and must stay aligned with the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("created", "currency",
      "giftMoney", "id", "money", "promoCode", "ruleId", "subscription")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "created")

  /**
   * Uses the boxed Float type so that a JSON null yields null instead of an error, and both
   * giftMoney and money go through it.
   */
  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "giftMoney")

  /**
   * Shared by id and ruleId, which are both required.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  /**
   * Although created with the "currency" tag, this adapter also reads and writes promoCode.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currency")

  private val nullableSubscriptionModelJsonAdapter:
      JsonAdapter<SubscriptionModelJson?> = moshi.adapter(SubscriptionModelJson::class.java,
      emptySet(), "subscription")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PromotionAchievementJson").append(')') }

  override fun fromJson(reader: JsonReader): PromotionAchievementJson {
    // Each local stays null until its key is read, so a required local that is still null after
    // the loop means its key never appeared.
    var created: String? = null
    var currency: String? = null
    var giftMoney: Float? = null
    var id: Long? = null
    var money: Float? = null
    var promoCode: String? = null
    var ruleId: Long? = null
    var subscription: SubscriptionModelJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for created throws unexpectedNull here, a separate error from the
        // missingProperty thrown when the key is absent.
        0 -> created = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
            "created", reader)
        // Optional fields keep whatever they read, null included, and a repeated key overwrites
        // the earlier value.
        1 -> currency = nullableStringAdapter.fromJson(reader)
        2 -> giftMoney = floatAdapter.fromJson(reader)
        3 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        4 -> money = floatAdapter.fromJson(reader)
        5 -> promoCode = nullableStringAdapter.fromJson(reader)
        6 -> ruleId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ruleId", "ruleId",
             reader)
        7 -> subscription = nullableSubscriptionModelJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the name and then the entire value, so an unknown entry such as
          // {"extra":{"a":1}} is passed over whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"created":"x","id":5} gets this far but throws missingProperty for ruleId, and
    // the absent optional fields become null.
    return PromotionAchievementJson(
        created = created ?: throw Util.missingProperty("created", "created", reader),
        currency = currency,
        giftMoney = giftMoney,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        money = money,
        promoCode = promoCode,
        ruleId = ruleId ?: throw Util.missingProperty("ruleId", "ruleId", reader),
        subscription = subscription
    )
  }

  override fun toJson(writer: JsonWriter, value_: PromotionAchievementJson?) {
    // Rejects a null root value, and nullable use needs the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("created")
    stringAdapter.toJson(writer, value_.created)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("giftMoney")
    floatAdapter.toJson(writer, value_.giftMoney)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("money")
    floatAdapter.toJson(writer, value_.money)
    writer.name("promoCode")
    nullableStringAdapter.toJson(writer, value_.promoCode)
    writer.name("ruleId")
    longAdapter.toJson(writer, value_.ruleId)
    writer.name("subscription")
    // The nested subscription object is written by the adapter obtained from Moshi for
    // SubscriptionModelJson.
    nullableSubscriptionModelJsonAdapter.toJson(writer, value_.subscription)
    writer.endObject()
  }
}
