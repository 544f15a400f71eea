/*
 * Reads and writes RatingJson as a JSON object with the keys comment and starsCount. fromJson
 * collects each value into a nullable local, skips unknown keys, and builds the object only after
 * the closing brace; a JSON null or an absent key for either field throws. toJson refuses a null
 * value and writes both fields in a fixed order.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RatingJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RatingJson>() {
    /**
     * Option index 0 maps to comment and index 1 maps to starsCount in the when block below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("comment", "starsCount")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "comment")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "starsCount")

    override fun fromJson(reader: JsonReader): RatingJson {
        var comment: String? = null
        var starsCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> comment = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment", "comment", reader)
                // A null starsCount throws instead of taking a default, because RatingJson
                // declares no default for it.
                1 -> starsCount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("starsCount", "starsCount", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RatingJson(comment ?: throw Util.missingProperty("comment", "comment", reader), starsCount ?: throw Util.missingProperty("starsCount", "starsCount", reader))
    }

    /**
     * To write a null RatingJson, callers wrap this adapter with nullSafe; calling it directly
     * with null throws.
     */
    override fun toJson(writer: JsonWriter, value: RatingJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment")
        this.stringAdapter.toJson(writer, value.comment)
        writer.name("starsCount")
        this.intAdapter.toJson(writer, value.starsCount)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RatingJson").append(')')
    }
}
