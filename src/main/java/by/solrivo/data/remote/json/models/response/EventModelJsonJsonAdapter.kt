/*
 * Reads and writes EventModelJson with Moshi. fromJson walks the object's keys, sends each through
 * the adapter for its type into a local and skips unknown keys. It creates the model after
 * endObject and throws if id, publishTime, read, title or type is missing or null, while
 * description, imageUrl and link may be absent. toJson emits all eight keys in the options order.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventModelJsonJsonAdapter(moshi: Moshi) : JsonAdapter<EventModelJson>() {

    /**
     * The index of each name is what selectName returns, so the when branches in fromJson depend
     * on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description",
        "id",
        "imageUrl",
        "link",
        "publishTime",
        "read",
        "title",
        "type"
    )

    /**
     * Covers description, imageUrl and link, the three optional strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "description"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id"
    )

    /**
     * Covers publishTime, title and type, which are all required; publishTime is kept as raw text
     * and is not parsed as a date here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "publishTime"
    )

    /**
     * read is a required Boolean, and the primitive type means the JSON value must be true or
     * false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "read"
    )

    override fun toString(): String = "GeneratedJsonAdapter(EventModelJson)"

    override fun fromJson(reader: JsonReader): EventModelJson {
        var description: String? = null
        var id: Int? = null
        var imageUrl: String? = null
        var link: String? = null
        var publishTime: String? = null
        var read: Boolean? = null
        var title: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id",
                    reader
                )

                2 -> imageUrl = nullableStringAdapter.fromJson(reader)
                3 -> link = nullableStringAdapter.fromJson(reader)
                4 -> publishTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "publishTime", "publishTime",
                    reader
                )

                // A JSON null for read fails at once, and the error carries the property name and
                // the reader path.
                5 -> read = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("read", "read", reader)

                6 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title",
                    reader
                )

                7 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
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
        // For example {"id":3,"publishTime":"p","read":false,"title":"t"} ends the loop normally
        // and then throws at type, the only required key left unset.
        return EventModelJson(
            description = description,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            imageUrl = imageUrl,
            link = link,
            publishTime = publishTime ?: throw Util.missingProperty(
                "publishTime", "publishTime",
                reader
            ),
            read = read ?: throw Util.missingProperty("read", "read", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EventModelJson?) {
        // A null value is rejected; writing null needs the nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Optional values that are null still get their names written; whether those keys appear
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.name("publishTime")
        stringAdapter.toJson(writer, value.publishTime)
        writer.name("read")
        booleanAdapter.toJson(writer, value.read)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
