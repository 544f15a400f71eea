/*
 * Converts PayForRidesJson to and from a JSON object with the keys paymentMethodId and rideIds.
 * Both properties are required: reading throws if either is a JSON null or is absent, and it skips
 * unknown keys. Writing always emits paymentMethodId first, then rideIds.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PayForRidesJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayForRidesJson>() {
    /**
     * selectName returns indices in this order, so 0 is paymentMethodId and 1 is rideIds;
     * reordering the names means changing the when branches in fromJson to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("paymentMethodId", "rideIds")

    private val paymentMethodIdAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "paymentMethodId")

    /**
     * The element type is the boxed Integer because a List cannot hold primitive ints.
     */
    private val rideIdsAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
            "rideIds")

    override fun fromJson(reader: JsonReader): PayForRidesJson {
        var paymentMethodId: Int? = null
        var rideIds: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> paymentMethodId = this.paymentMethodIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodId", "paymentMethodId", reader)
                1 -> rideIds = this.rideIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rideIds", "rideIds", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run only after endObject, so an absent property is reported once
        // the whole object has been consumed.
        return PayForRidesJson(paymentMethodId ?: throw Util.missingProperty("paymentMethodId", "paymentMethodId", reader), rideIds ?: throw Util.missingProperty("rideIds", "rideIds", reader))
    }

    override fun toJson(writer: JsonWriter, value: PayForRidesJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentMethodId")
        this.paymentMethodIdAdapter.toJson(writer, value.paymentMethodId)
        writer.name("rideIds")
        this.rideIdsAdapter.toJson(writer, value.rideIds)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PayForRidesJson").append(')')
    }
}
