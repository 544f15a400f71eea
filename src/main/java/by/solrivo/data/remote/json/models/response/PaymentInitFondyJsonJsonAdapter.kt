/*
 * Reads and writes PaymentInitFondyJson as a JSON object with two recognised string keys. fromJson
 * walks the object once, storing each known value and skipping unknown entries. Once the brace is
 * closed, both values must be present. toJson writes checkoutUrl then resultUrl.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PaymentInitFondyJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentInitFondyJson>() {

    /**
     * Index 0 selects checkoutUrl and index 1 selects resultUrl in the when below; any other name
     * gives -1.
     */
    val options: JsonReader.Options = JsonReader.Options.of("checkoutUrl", "resultUrl")

    /**
     * Shared by both fields, because both are non-null strings.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "checkoutUrl")

    override fun fromJson(reader: JsonReader): PaymentInitFondyJson {
        reader.beginObject()

        var checkoutUrl: String? = null
        var resultUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value fails immediately, while a missing key fails only at construction.
                0 -> checkoutUrl = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("checkoutUrl", "checkoutUrl", reader)
                1 -> resultUrl = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("resultUrl", "resultUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown entries are discarded, so extra server fields such as
                    // {"extra":{...}} do not break parsing.
                    reader.skipValue()
                }
            }
        }

        // Duplicate keys have already been resolved by now: the last occurrence wins.
        reader.endObject()
        return PaymentInitFondyJson(
                checkoutUrl = checkoutUrl ?: throw missingProperty("checkoutUrl", "checkoutUrl", reader),
                resultUrl = resultUrl ?: throw missingProperty("resultUrl", "resultUrl", reader)
        )
    }

    /**
     * Throws for a null object instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: PaymentInitFondyJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("checkoutUrl")
        stringAdapter.toJson(writer, value.checkoutUrl)
        writer.name("resultUrl")
        stringAdapter.toJson(writer, value.resultUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentInitFondyJson)"
}
