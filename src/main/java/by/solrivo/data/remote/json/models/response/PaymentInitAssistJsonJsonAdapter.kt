/*
 * Maps an eight-field JSON object, one float amount and seven required strings, to
 * PaymentInitAssistJson and back. fromJson fills one nullable local per field as the names arrive
 * in any order and skips names it does not know. After endObject it requires every field to be
 * set. toJson emits all eight fields in declaration order. Both value adapters are obtained once
 * from the Moshi instance and reused on every call.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PaymentInitAssistJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentInitAssistJson>() {

    /**
     * Each name's position here is its case number in fromJson, so 0 is amount and 7 is userId.
     * Adding a field means appending a name and a matching branch at the same index.
     */
    val options: JsonReader.Options = JsonReader.Options.of("amount", "currency",
            "paymentBaseUrl", "paymentMerchantId", "redirectFailUrl", "redirectSuccessUrl",
            "tradeId", "userId")

    /**
     * Requested for the primitive float type, so amount is held as a Float and a value such as 0.1
     * becomes the nearest float rather than the exact decimal.
     */
    val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "amount")

    /**
     * This single String adapter serves all seven string fields. The "currency" argument is only a
     * label Moshi uses in error messages.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")

    override fun fromJson(reader: JsonReader): PaymentInitAssistJson {
        reader.beginObject()

        // Each local stays null until its name is read, which is how the final checks tell a
        // missing field from a present one.
        var amount: Float? = null
        var currency: String? = null
        var paymentBaseUrl: String? = null
        var paymentMerchantId: String? = null
        var redirectFailUrl: String? = null
        var redirectSuccessUrl: String? = null
        var tradeId: String? = null
        var userId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = floatAdapter.fromJson(reader)
                        ?: throw unexpectedNull("amount", "amount", reader)
                // An explicit JSON null for a string field fails here at once, with the reader's
                // path, instead of being treated as absent.
                1 -> currency = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("currency", "currency", reader)
                2 -> paymentBaseUrl = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("paymentBaseUrl", "paymentBaseUrl", reader)
                3 -> paymentMerchantId = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("paymentMerchantId", "paymentMerchantId", reader)
                4 -> redirectFailUrl = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("redirectFailUrl", "redirectFailUrl", reader)
                5 -> redirectSuccessUrl = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("redirectSuccessUrl", "redirectSuccessUrl", reader)
                6 -> tradeId = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("tradeId", "tradeId", reader)
                7 -> userId = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("userId", "userId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping only the name would leave its value pending. Skipping the value too
                    // moves the reader to the next name, even past a nested object or array.
                    reader.skipValue()
                }
            }
        }

        // The closing brace is consumed before the required-field checks, so on success the reader
        // sits just past this object for the caller.
        reader.endObject()
        return PaymentInitAssistJson(
                amount = amount ?: throw missingProperty("amount", "amount", reader),
                currency = currency ?: throw missingProperty("currency", "currency", reader),
                paymentBaseUrl = paymentBaseUrl ?: throw missingProperty("paymentBaseUrl", "paymentBaseUrl", reader),
                paymentMerchantId = paymentMerchantId ?: throw missingProperty("paymentMerchantId", "paymentMerchantId", reader),
                redirectFailUrl = redirectFailUrl ?: throw missingProperty("redirectFailUrl", "redirectFailUrl", reader),
                redirectSuccessUrl = redirectSuccessUrl ?: throw missingProperty("redirectSuccessUrl", "redirectSuccessUrl", reader),
                tradeId = tradeId ?: throw missingProperty("tradeId", "tradeId", reader),
                userId = userId ?: throw missingProperty("userId", "userId", reader)
        )
    }

    /**
     * A null value is rejected outright; callers that need to write null must wrap the adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PaymentInitAssistJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Output order is fixed by these calls, whatever order the input JSON used.
        writer.beginObject()
        writer.name("amount")
        floatAdapter.toJson(writer, value.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("paymentBaseUrl")
        stringAdapter.toJson(writer, value.paymentBaseUrl)
        writer.name("paymentMerchantId")
        stringAdapter.toJson(writer, value.paymentMerchantId)
        writer.name("redirectFailUrl")
        stringAdapter.toJson(writer, value.redirectFailUrl)
        writer.name("redirectSuccessUrl")
        stringAdapter.toJson(writer, value.redirectSuccessUrl)
        writer.name("tradeId")
        stringAdapter.toJson(writer, value.tradeId)
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentInitAssistJson)"
}
