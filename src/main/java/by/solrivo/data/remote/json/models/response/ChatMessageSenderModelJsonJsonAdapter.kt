/*
 * Reads and writes ChatMessageSenderModelJson with Moshi. fromJson gathers the three known keys,
 * skips others and builds the sender after the closing brace, while toJson writes avatarUrl, id
 * and name in that order. Any failure here propagates out of an enclosing parse that reads a
 * sender, such as a chat message.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatMessageSenderModelJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatMessageSenderModelJson>() {
    /**
     * Positions in this list are the indices matched in fromJson: avatarUrl is 0, id is 1 and name
     * is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "avatarUrl",
        "id",
        "name",
    )

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "avatarUrl")

    /**
     * The id is read as a primitive int, so a non-integral or out-of-range number fails.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): ChatMessageSenderModelJson {
        reader.beginObject()
        var avatarUrl: String? = null
        var id: Int? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null and a missing avatarUrl both leave it null.
                0 -> avatarUrl = nullableStringAdapter.fromJson(reader)
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )

                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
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
        // Example: {"id":7} reads the id, then throws for the absent name once the object is
        // closed.
        return ChatMessageSenderModelJson(
            avatarUrl = avatarUrl,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ChatMessageSenderModelJson?) {
        // Passing null throws IllegalArgumentException instead of writing a JSON null.
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value.avatarUrl)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChatMessageSenderModelJson)"
}
