/*
 * Maps CouponDetailsModelJson to and from JSON with Moshi. fromJson collects the six keys in any
 * order into nullable locals, rejects explicit nulls for required fields as it reads them and
 * skips unknown keys. Only after endObject does it check for required fields that never appeared.
 * toJson writes every key in declaration order through the same cached adapters.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CouponDetailsModelJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CouponDetailsModelJson>() {

    /**
     * Indices 0 to 5 follow this order and must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount",
        "couponId",
        "couponName",
        "id",
        "subscriptionId",
        "type"
    )

    /**
     * The boxed Float type lets amount be null, and any JSON number read here is narrowed to Float
     * precision.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(
        Float::class.javaObjectType,
        emptySet(),
        "amount"
    )

    /**
     * Serves both couponId and id, which are required ints.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
            emptySet(), "couponId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "couponName"
    )

    /**
     * The boxed Int type lets subscriptionId accept an explicit JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "subscriptionId"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CouponDetailsModelJson)"

    override fun fromJson(reader: JsonReader): CouponDetailsModelJson {
        var amount: Float? = null
        var couponId: Int? = null
        var couponName: String? = null
        var id: Int? = null
        var subscriptionId: Int? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // amount stays null both when the key is absent and when it holds JSON null.
                0 -> amount = nullableFloatAdapter.fromJson(reader)
                1 -> couponId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "couponId", "couponId",
                    reader
                )
                2 -> couponName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "couponName",
                    "couponName", reader
                )

                3 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id",
                    reader
                )

                // subscriptionId follows the same rule, so an absent key and a null value both
                // leave it null.
                4 -> subscriptionId = nullableIntAdapter.fromJson(reader)
                5 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required keys surface at construction; for example
        // {"couponId":1,"couponName":"c","type":"t"} reads without error but throws at id.
        return CouponDetailsModelJson(
            amount = amount,
            couponId = couponId ?: throw Util.missingProperty("couponId", "couponId", reader),
            couponName = couponName ?: throw Util.missingProperty("couponName", "couponName", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            subscriptionId = subscriptionId,
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CouponDetailsModelJson?) {
        // A null value is rejected outright; writing null needs the nullSafe wrapper named in the
        // message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always emitted in the options order, so output from this adapter reads back
        // through fromJson with no key skipped.
        writer.beginObject()
        writer.name("amount")
        nullableFloatAdapter.toJson(writer, value.amount)
        writer.name("couponId")
        intAdapter.toJson(writer, value.couponId)
        writer.name("couponName")
        stringAdapter.toJson(writer, value.couponName)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("subscriptionId")
        nullableIntAdapter.toJson(writer, value.subscriptionId)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
