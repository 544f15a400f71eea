/*
 * Converts BannerJson to and from JSON with Moshi by walking the object key by key. fromJson
 * collects each known key into a nullable local and skips unknown keys. It builds the BannerJson
 * only after the closing brace, failing on required values that were null or absent, while toJson
 * writes all five keys in a fixed order. The delegate adapters are looked up once from the Moshi
 * instance at construction and reused on every call.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerJson>() {
    /**
     * The order of keys here fixes the indices matched in fromJson, from endTime at 0 to type at
     * 4, so adding or reordering a key means updating the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "endTime",
        "externalUrl",
        "id",
        "imageUrl",
        "type",
    )

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "endTime")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "externalUrl")

    /**
     * Reads the id as a primitive int, so a fractional or out-of-range number fails instead of
     * being truncated.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "id")

    override fun fromJson(reader: JsonReader): BannerJson {
        reader.beginObject()
        var endTime: String? = null
        var externalUrl: String? = null
        var id: Int? = null
        var imageUrl: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one; a JSON null for
            // a required key throws at once rather than being stored.
            when (reader.selectName(options)) {
                0 -> endTime = nullableStringAdapter.fromJson(reader)
                1 -> externalUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "externalUrl",
                    "externalUrl",
                    reader,
                )

                2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )

                3 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imageUrl",
                    "imageUrl",
                    reader,
                )

                4 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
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
        // Example: {"id":3,"type":"x"} parses both keys but then throws for the missing
        // externalUrl, since these checks run only after the whole object is read and in argument
        // order.
        return BannerJson(
            endTime = endTime,
            externalUrl = externalUrl ?: throw Util.missingProperty(
                "externalUrl",
                "externalUrl",
                reader,
            ),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty(
                "imageUrl",
                "imageUrl",
                reader,
            ),
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: BannerJson?) {
        // Passing null throws IllegalArgumentException from requireNotNull.
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("endTime")
        nullableStringAdapter.toJson(writer, value.endTime)
        writer.name("externalUrl")
        stringAdapter.toJson(writer, value.externalUrl)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BannerJson)"
}
