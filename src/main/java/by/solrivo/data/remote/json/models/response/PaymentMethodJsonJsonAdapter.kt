/*
 * Converts a JSON payment-method object to PaymentMethodJson and back. The nested card object is
 * handed to whichever adapter Moshi supplies for PaymentCardJson. fromJson reads five known keys
 * in any order and skips the rest. card, default, id and paymentType must be present and non-null,
 * while paymentSystem may be null or absent. toJson writes all five keys in a fixed order.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PaymentMethodJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodJson>() {

    /**
     * Positions 0 to 4 here are the branch numbers in fromJson; "default" is the JSON key for the
     * _default property.
     */
    val options: JsonReader.Options = JsonReader.Options.of("card", "default",
            "id", "paymentType", "paymentSystem")

    /**
     * The card's own structure and validation come from the adapter Moshi resolves for
     * PaymentCardJson, not from this class.
     */
    val cardAdapter: JsonAdapter<PaymentCardJson> = moshi.adapter(PaymentCardJson::class.java, emptySet(), "card")

    /**
     * The primitive boolean type means the value must be JSON true or false.
     */
    val defaultAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "_default")

    /**
     * Built for primitive int, so a non-integer or out-of-range number such as 1.5 is rejected
     * instead of truncated.
     */
    val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    val paymentTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentType")

    /**
     * Declared nullable, so JSON null for paymentSystem is accepted as null.
     */
    val paymentSystemAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "paymentSystem")

    override fun fromJson(reader: JsonReader): PaymentMethodJson {
        reader.beginObject()

        var card: PaymentCardJson? = null
        var default: Boolean? = null
        var id: Int? = null
        var paymentType: String? = null
        var paymentSystem: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> card = cardAdapter.fromJson(reader)
                        ?: throw unexpectedNull("card", "card", reader)
                // Error messages report both the property name _default and the JSON key default.
                1 -> default = defaultAdapter.fromJson(reader)
                        ?: throw unexpectedNull("_default", "default", reader)
                2 -> id = idAdapter.fromJson(reader)
                        ?: throw unexpectedNull("id", "id", reader)
                3 -> paymentType = paymentTypeAdapter.fromJson(reader)
                        ?: throw unexpectedNull("paymentType", "paymentType", reader)
                // No null check: paymentSystem stays null when the key is absent or explicitly
                // null.
                4 -> paymentSystem = paymentSystemAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Each required field is checked in this order, so the first missing one, starting with
        // card, is the one reported.
        return PaymentMethodJson(
                card = card ?: throw missingProperty("card", "card", reader),
                _default = default ?: throw missingProperty("_default", "default", reader),
                id = id ?: throw missingProperty("id", "id", reader),
                paymentType = paymentType ?: throw missingProperty("paymentType", "paymentType", reader),
                paymentSystem = paymentSystem
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethodJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("card")
        cardAdapter.toJson(writer, value.card)
        writer.name("default")
        defaultAdapter.toJson(writer, value._default)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("paymentType")
        paymentTypeAdapter.toJson(writer, value.paymentType)
        writer.name("paymentSystem")
        // A null paymentSystem drops the key unless the writer serializes nulls.
        paymentSystemAdapter.toJson(writer, value.paymentSystem)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodJson)"
}
