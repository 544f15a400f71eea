/*
 * Parses and writes PaymentInitStripeJson as a flat JSON object of four required strings. fromJson
 * matches each incoming name against a prebuilt options table and stores the value in a local. It
 * skips anything unmatched and then requires all four locals to be set. toJson writes the same
 * four keys in a fixed order. One String adapter handles every field.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PaymentInitStripeJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentInitStripeJson>() {

    /**
     * The order of these names fixes the case numbers 0 to 3 in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("cancelUrl", "publicKey",
            "sessionId", "successUrl")

    /**
     * Obtained once at construction and reused for all four fields on every call.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cancelUrl")

    override fun fromJson(reader: JsonReader): PaymentInitStripeJson {
        reader.beginObject()

        // These locals are null until their key appears, which lets the constructor call below
        // detect keys that never arrived.
        var cancelUrl: String? = null
        var publicKey: String? = null
        var sessionId: String? = null
        var successUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null on any of these keys fails here with the reader's path, before the
                // remaining keys are read.
                0 -> cancelUrl = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("cancelUrl", "cancelUrl", reader)
                1 -> publicKey = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("publicKey", "publicKey", reader)
                2 -> sessionId = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("sessionId", "sessionId", reader)
                3 -> successUrl = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("successUrl", "successUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the unknown value whole, whatever its shape, so the loop resumes at
                    // the next name.
                    reader.skipValue()
                }
            }
        }

        // Required-field checks run in constructor order, so with both cancelUrl and successUrl
        // missing, the error names cancelUrl.
        reader.endObject()
        return PaymentInitStripeJson(
                cancelUrl = cancelUrl ?: throw missingProperty("cancelUrl", "cancelUrl", reader),
                publicKey = publicKey ?: throw missingProperty("publicKey", "publicKey", reader),
                sessionId = sessionId ?: throw missingProperty("sessionId", "sessionId", reader),
                successUrl = successUrl ?: throw missingProperty("successUrl", "successUrl", reader)
        )
    }

    /**
     * Non-null input is required; nullSafe() is the route for nullable values.
     */
    override fun toJson(writer: JsonWriter, value: PaymentInitStripeJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are emitted in declaration order, not in the order they were read.
        writer.beginObject()
        writer.name("cancelUrl")
        stringAdapter.toJson(writer, value.cancelUrl)
        writer.name("publicKey")
        stringAdapter.toJson(writer, value.publicKey)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value.sessionId)
        writer.name("successUrl")
        stringAdapter.toJson(writer, value.successUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentInitStripeJson)"
}
