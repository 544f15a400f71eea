/*
 * Converts between JSON objects and PenaltyModelJson values with Moshi, using one delegate adapter
 * per value type rather than one per field. toJson writes all thirteen keys in a fixed order.
 * fromJson reads keys in any order into local variables, then builds the model once the object
 * closes. The options table and the numbered branches in fromJson must stay in the same order,
 * because selectName returns a position in that table. Five keys are required (id, penaltyId,
 * penaltyName, rideId, status): a JSON null for any of them fails at once, and a missing one fails
 * when the model is built.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PenaltyModelJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PenaltyModelJson>() {

    /**
     * selectName returns a position in this list, from created at 0 to totalAmount at 12.
     * Inserting or reordering a name means renumbering every later branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("created", "debitBalance", "debitCash", "description", "currency", "id", "note", "paidTime", "penaltyId", "penaltyName", "rideId", "status", "totalAmount")

    /**
     * Shared by every nullable String field: created, description, currency, note and paidTime.
     * The name argument only labels Moshi's error if no adapter can be found for the type.
     */
    private val createdAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "created")

    /**
     * Boxed Float, so it can carry null. Reused for debitCash and totalAmount, which are also
     * optional.
     */
    private val debitBalanceAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "debitBalance")

    /**
     * Primitive long adapter, reused for rideId. Both id and rideId are required, so fromJson
     * rejects null for either.
     */
    private val idAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val penaltyIdAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "penaltyId")

    /**
     * Non-null String adapter shared by penaltyName and status, the two required text fields.
     */
    private val penaltyNameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "penaltyName")

    /**
     * Throws on a null model instead of writing JSON null. Callers that need null output wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PenaltyModelJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is written before its value. For a null optional field the delegate writes a
        // null value, and whether the key then appears depends on the writer's serializeNulls
        // setting.
        writer.name("created")
        createdAdapter.toJson(writer, value_.created)
        writer.name("debitBalance")
        debitBalanceAdapter.toJson(writer, value_.debitBalance)
        writer.name("debitCash")
        debitBalanceAdapter.toJson(writer, value_.debitCash)
        writer.name("description")
        createdAdapter.toJson(writer, value_.description)
        writer.name("currency")
        createdAdapter.toJson(writer, value_.currency)
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("note")
        createdAdapter.toJson(writer, value_.note)
        writer.name("paidTime")
        createdAdapter.toJson(writer, value_.paidTime)
        writer.name("penaltyId")
        penaltyIdAdapter.toJson(writer, value_.penaltyId)
        writer.name("penaltyName")
        penaltyNameAdapter.toJson(writer, value_.penaltyName)
        writer.name("rideId")
        idAdapter.toJson(writer, value_.rideId)
        writer.name("status")
        penaltyNameAdapter.toJson(writer, value_.status)
        writer.name("totalAmount")
        debitBalanceAdapter.toJson(writer, value_.totalAmount)
        writer.endObject()
    }

    /**
     * Every local starts as null, so the code can tell a key that never appeared from one that
     * did. If a key repeats, the later value wins: "id":5 followed by "id":7 gives id 7.
     */
    override fun fromJson(reader: JsonReader): PenaltyModelJson {
        var created: String? = null
        var debitBalance: Float? = null
        var debitCash: Float? = null
        var description: String? = null
        var currency: String? = null
        var id: Long? = null
        var note: String? = null
        var paidTime: String? = null
        var penaltyId: Int? = null
        var penaltyName: String? = null
        var rideId: Long? = null
        var status: String? = null
        var totalAmount: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> created = createdAdapter.fromJson(reader)
                1 -> debitBalance = debitBalanceAdapter.fromJson(reader)
                2 -> debitCash = debitBalanceAdapter.fromJson(reader)
                3 -> description = createdAdapter.fromJson(reader)
                4 -> currency = createdAdapter.fromJson(reader)
                // A JSON null for a required key throws here, before the rest of the object is
                // read. Optional keys given as null simply keep or reset their local to null.
                5 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                6 -> note = createdAdapter.fromJson(reader)
                7 -> paidTime = createdAdapter.fromJson(reader)
                8 -> penaltyId = penaltyIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("penaltyId", "penaltyId", reader)

                9 -> penaltyName = penaltyNameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("penaltyName", "penaltyName", reader)

                10 -> rideId = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rideId", "rideId", reader)

                11 -> status = penaltyNameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)

                12 -> totalAmount = debitBalanceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown key (index -1): both its name and its whole value, including any
                    // nested object or array, are consumed, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required locals still null here were never present, so missingProperty throws. Arguments
        // are checked in order, so an object lacking both id and rideId reports id. Optional
        // fields pass through as null.
        return PenaltyModelJson(
            created = created,
            debitBalance = debitBalance,
            debitCash = debitCash,
            description = description,
            currency = currency,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            note = note,
            paidTime = paidTime,
            penaltyId = penaltyId ?: throw Util.missingProperty("penaltyId", "penaltyId", reader),
            penaltyName = penaltyName ?: throw Util.missingProperty("penaltyName", "penaltyName", reader),
            rideId = rideId ?: throw Util.missingProperty("rideId", "rideId", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            totalAmount = totalAmount,
        )
    }

    /**
     * Fixed label returned when the adapter is printed, naming the model it handles.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PenaltyModelJson)"

}
