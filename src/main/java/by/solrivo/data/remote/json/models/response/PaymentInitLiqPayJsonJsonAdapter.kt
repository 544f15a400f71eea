/*
 * Converts between JSON and PaymentInitLiqPayJson. checkoutUrl, data and signature are required
 * non-null strings, while resultUrl is optional. fromJson gathers values by name in any order and
 * ignores unknown keys. Only the three required fields are checked after the object closes. toJson
 * writes all four keys in declaration order.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PaymentInitLiqPayJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentInitLiqPayJson>() {

    val options: JsonReader.Options = JsonReader.Options.of("checkoutUrl", "data", "signature", "resultUrl")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "checkoutUrl")

    /**
     * Uses the same underlying String type as stringAdapter but is typed nullable, so a JSON null
     * comes through as null instead of being rejected.
     */
    val resultUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "resultUrl")

    override fun fromJson(reader: JsonReader): PaymentInitLiqPayJson {
        reader.beginObject()

        var checkoutUrl: String? = null
        var data: String? = null
        var signature: String? = null
        var resultUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> checkoutUrl = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("checkoutUrl", "checkoutUrl", reader)
                // Error messages name the property "data_" and the JSON key "data".
                1 -> data = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("data_", "data", reader)
                2 -> signature = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("signature", "signature", reader)
                // No null check here. An absent key, an explicit null or a later null duplicate
                // all leave resultUrl null; for example, {"resultUrl":"x","resultUrl":null} yields
                // null.
                3 -> resultUrl = resultUrlAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // resultUrl goes into the constructor as read, possibly null.
        return PaymentInitLiqPayJson(
                checkoutUrl = checkoutUrl ?: throw missingProperty("checkoutUrl", "checkoutUrl", reader),
                data = data ?: throw missingProperty("data_", "data", reader),
                signature = signature ?: throw missingProperty("signature", "signature", reader),
                resultUrl = resultUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentInitLiqPayJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("checkoutUrl")
        stringAdapter.toJson(writer, value.checkoutUrl)
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.name("signature")
        stringAdapter.toJson(writer, value.signature)
        // When resultUrl is null, JsonWriter drops the pending name unless serializeNulls is
        // enabled, so the key is usually omitted.
        writer.name("resultUrl")
        resultUrlAdapter.toJson(writer, value.resultUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentInitLiqPayJson)"
}
