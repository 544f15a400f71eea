/*
 * Serializes RechargeRequestJson as a JSON object with amount and paymentMethodId. Reading accepts
 * the keys in any order, ignores unknown ones, and throws if either key is null or missing.
 * Writing always emits amount first, then paymentMethodId.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RechargeRequestJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RechargeRequestJson>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("amount", "paymentMethodId")

    /**
     * amount is held as a Float, so a JSON number with more digits than a Float can keep is
     * rounded.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "amount")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "paymentMethodId")

    override fun fromJson(reader: JsonReader): RechargeRequestJson {
        var amount: Float? = null
        var paymentMethodId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for amount, 1 for paymentMethodId and -1 for any other key,
            // which is then skipped together with its value.
            when (reader.selectName(this.options)) {
                0 -> amount = this.floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> paymentMethodId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodId", "paymentMethodId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either local is still null here, the key never appeared, because an explicit JSON
        // null would already have thrown inside the loop.
        return RechargeRequestJson(amount ?: throw Util.missingProperty("amount", "amount", reader), paymentMethodId ?: throw Util.missingProperty("paymentMethodId", "paymentMethodId", reader))
    }

    override fun toJson(writer: JsonWriter, value: RechargeRequestJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        this.floatAdapter.toJson(writer, value.amount)
        writer.name("paymentMethodId")
        this.intAdapter.toJson(writer, value.paymentMethodId)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RechargeRequestJson").append(')')
    }
}
