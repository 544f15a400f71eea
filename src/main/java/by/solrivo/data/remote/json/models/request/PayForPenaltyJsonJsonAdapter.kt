/*
 * Reads and writes PayForPenaltyJson as an object whose only known key is paymentMethodId, handled
 * by a primitive Int adapter. fromJson ignores any other keys and fails if paymentMethodId is
 * absent or null.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class PayForPenaltyJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayForPenaltyJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paymentMethodId")

    /**
     * Backed by the primitive int type, so a JSON null, a fractional number or a value outside Int
     * range is rejected by the adapter itself.
     */
    private val intAdapter: JsonAdapter<Int> = 
        moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
        "paymentMethodId")

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("PayForPenaltyJson")
            append(')')
        }

    override fun fromJson(reader: JsonReader): PayForPenaltyJson {
        // Boxed so that an absent key stays null, while a paymentMethodId of 0 still counts as
        // present.
        var paymentMethodId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // paymentMethodId
                    paymentMethodId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodId",
                            "paymentMethodId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} the loop never runs, and this throws for the missing paymentMethodId.
        return PayForPenaltyJson(
            paymentMethodId = paymentMethodId ?: throw Util.missingProperty("paymentMethodId",
                    "paymentMethodId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PayForPenaltyJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentMethodId")
        intAdapter.toJson(writer, value.paymentMethodId)
        writer.endObject()
    }
}
