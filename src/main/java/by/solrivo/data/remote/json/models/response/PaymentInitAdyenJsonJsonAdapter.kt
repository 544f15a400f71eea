/*
 * Converts between a JSON object with string fields url and resultUrl and a PaymentInitAdyenJson.
 * fromJson reads the names in any order, skips unknown keys and builds the object only after the
 * closing brace, failing if either field is null or absent. toJson writes both fields back in a
 * fixed order.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PaymentInitAdyenJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentInitAdyenJson>() {

    /**
     * selectName returns a position in this list, so 0 means url and 1 means resultUrl; reordering
     * these names would swap the branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("url", "resultUrl")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): PaymentInitAdyenJson {
        reader.beginObject()

        var url: String? = null
        var resultUrl: String? = null

        // A repeated key overwrites the earlier value, so {"url":"a","url":"b"} yields url "b".
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("url", "url", reader)
                1 -> resultUrl = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("resultUrl", "resultUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Absent fields are reported only after the whole object is consumed, and url is checked
        // before resultUrl.
        reader.endObject()
        return PaymentInitAdyenJson(
                url = url ?: throw missingProperty("url", "url", reader),
                resultUrl = resultUrl ?: throw missingProperty("resultUrl", "resultUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentInitAdyenJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("resultUrl")
        stringAdapter.toJson(writer, value.resultUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentInitAdyenJson)"
}
