/*
 * Reads and writes ChatMessageModelJson with Moshi, walking the JSON object key by key. fromJson
 * gathers each recognised key into a nullable local and skips anything else. After the closing
 * brace it builds the message, throwing if a required value was null or missing, while toJson
 * emits all seven keys in a fixed order. The nested sender object is handled by a
 * ChatMessageSenderModelJson adapter obtained from the same Moshi instance, so that adapter's
 * required-field rules apply inside this parse.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatMessageModelJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatMessageModelJson>() {
    /**
     * The index of each key in this list is the number matched in fromJson, from chatId at 0 to
     * type at 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "chatId",
        "created",
        "id",
        "read",
        "sender",
        "text",
        "type",
    )

    /**
     * One long adapter serves both chatId and id, and one string adapter serves both created and
     * type.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "chatId")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "created")

    /**
     * A JSON null for read is rejected, so a missing flag never silently becomes false.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "read")

    private val nullableSenderAdapter = moshi.adapter<ChatMessageSenderModelJson?>(ChatMessageSenderModelJson::class.java, emptySet(), "sender")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): ChatMessageModelJson {
        reader.beginObject()
        var chatId: Long? = null
        var created: String? = null
        var id: Long? = null
        var read: Boolean? = null
        var sender: ChatMessageSenderModelJson? = null
        var text: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> chatId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "chatId",
                    "chatId",
                    reader,
                )

                1 -> created = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "created",
                    "created",
                    reader,
                )

                2 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )

                3 -> read = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "read",
                    "read",
                    reader,
                )

                // A null sender or text is stored as is, but a present sender object missing its
                // id or name fails the whole message.
                4 -> sender = nullableSenderAdapter.fromJson(reader)
                5 -> text = nullableStringAdapter.fromJson(reader)
                6 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader,
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required checks run in argument order, so a message lacking both chatId and type reports
        // chatId.
        return ChatMessageModelJson(
            chatId = chatId ?: throw Util.missingProperty("chatId", "chatId", reader),
            created = created ?: throw Util.missingProperty("created", "created", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            read = read ?: throw Util.missingProperty("read", "read", reader),
            sender = sender,
            text = text,
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ChatMessageModelJson?) {
        // Requires a non-null value; nulls are handled only when this adapter is wrapped with
        // nullSafe.
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("chatId")
        longAdapter.toJson(writer, value.chatId)
        writer.name("created")
        stringAdapter.toJson(writer, value.created)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("read")
        booleanAdapter.toJson(writer, value.read)
        // Sender and text go through nullable adapters, so a null is handed to the writer rather
        // than rejected.
        writer.name("sender")
        nullableSenderAdapter.toJson(writer, value.sender)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChatMessageModelJson)"
}
