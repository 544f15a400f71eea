/*
 * Converts between JSON objects and PaymentDetailsModelJson with Moshi. fromJson reads six numeric
 * keys into local holders, skipping unknown ones, and builds the model once the object closes;
 * toJson writes them back in the same order. Five amounts are required and throw on null or
 * absence, while subscriptionCost is optional and may stay null.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PaymentDetailsModelJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentDetailsModelJson>() {
    /**
     * Position in this list is the branch number in fromJson, from 0 for debitBalance to 5 for
     * unlockPrice.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("debitBalance", "debitCash",
            "debitGiftAmount", "subscriptionCost", "totalPauseCost", "unlockPrice")

    /**
     * Shared by the five required amounts; any JSON null for them ends in an error, either from
     * this adapter or from unexpectedNull in fromJson.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "debitBalance")

    /**
     * Looked up with the boxed Float type so the adapter can return null for a JSON null instead
     * of requiring a number.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "subscriptionCost")

    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("PaymentDetailsModelJson").append(')')
    }

    public override fun fromJson(reader: JsonReader): PaymentDetailsModelJson {
        // Null after the loop means the key was absent; for the required amounts that leads to
        // missingProperty when the model is built.
        var debitBalance: Float? = null
        var debitCash: Float? = null
        var debitGiftAmount: Float? = null
        var subscriptionCost: Float? = null
        var totalPauseCost: Float? = null
        var unlockPrice: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> debitBalance = floatAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("debitBalance", "debitBalance", reader)
                1 -> debitCash = floatAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("debitCash", "debitCash", reader)
                2 -> debitGiftAmount = floatAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("debitGiftAmount", "debitGiftAmount", reader)
                // No null check here: a JSON null and a missing key both leave subscriptionCost
                // null.
                3 -> subscriptionCost = nullableFloatAdapter.fromJson(reader)
                4 -> totalPauseCost = floatAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalPauseCost", "totalPauseCost", reader)
                5 -> unlockPrice = floatAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("unlockPrice", "unlockPrice", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required amounts are checked in parameter order, so the first absent one is the one
        // reported.
        return PaymentDetailsModelJson(
            debitBalance = debitBalance ?: throw Util.missingProperty("debitBalance",
                "debitBalance", reader),
            debitCash = debitCash ?: throw Util.missingProperty("debitCash", "debitCash", reader),
            debitGiftAmount = debitGiftAmount ?: throw Util.missingProperty("debitGiftAmount",
                "debitGiftAmount", reader),
            subscriptionCost = subscriptionCost,
            totalPauseCost = totalPauseCost ?: throw Util.missingProperty("totalPauseCost",
                "totalPauseCost", reader),
            unlockPrice = unlockPrice ?: throw Util.missingProperty("unlockPrice", "unlockPrice",
                reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PaymentDetailsModelJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // subscriptionCost is written under its name even when null; whether the null appears in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("debitBalance")
        floatAdapter.toJson(writer, value_.debitBalance)
        writer.name("debitCash")
        floatAdapter.toJson(writer, value_.debitCash)
        writer.name("debitGiftAmount")
        floatAdapter.toJson(writer, value_.debitGiftAmount)
        writer.name("subscriptionCost")
        nullableFloatAdapter.toJson(writer, value_.subscriptionCost)
        writer.name("totalPauseCost")
        floatAdapter.toJson(writer, value_.totalPauseCost)
        writer.name("unlockPrice")
        floatAdapter.toJson(writer, value_.unlockPrice)
        writer.endObject()
    }
}
