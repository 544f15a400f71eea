/*
 * Converts between JSON objects and PaymentCardJson with Moshi. fromJson reads the three string
 * keys into local holders, skipping unknown keys, and builds the model only after the object
 * closes; toJson writes the keys in the same order. Every field is required, so a null value or a
 * missing key throws.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PaymentCardJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentCardJson>() {
    /**
     * Branch numbers in fromJson follow this order: 0 cardNumber, 1 cardType, 2 expirationDate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardNumber", "cardType",
            "expirationDate")

    /**
     * One String adapter serves all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cardNumber")

    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PaymentCardJson").append(')')
    }

    public override fun fromJson(reader: JsonReader): PaymentCardJson {
        var cardNumber: String? = null
        var cardType: String? = null
        var expirationDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails immediately with unexpectedNull; a key that never appears is
                // caught later by missingProperty.
                0 -> cardNumber = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cardNumber", "cardNumber", reader)
                1 -> cardType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cardType", "cardType", reader)
                2 -> expirationDate = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("expirationDate", "expirationDate", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The first absent key in parameter order is the one reported, so an object missing both
        // cardType and expirationDate reports cardType.
        return PaymentCardJson(
            cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber",
                    reader),
            cardType = cardType ?: throw Util.missingProperty("cardType", "cardType", reader),
            expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate",
                "expirationDate", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PaymentCardJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Values are written as they are; no format check is made on the card number or expiration
        // date.
        writer.beginObject()
        writer.name("cardNumber")
        stringAdapter.toJson(writer, value_.cardNumber)
        writer.name("cardType")
        stringAdapter.toJson(writer, value_.cardType)
        writer.name("expirationDate")
        stringAdapter.toJson(writer, value_.expirationDate)
        writer.endObject()
    }
}
