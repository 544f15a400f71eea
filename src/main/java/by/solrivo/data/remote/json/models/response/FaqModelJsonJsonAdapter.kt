/*
 * Converts between JSON objects and FaqModelJson using Moshi. fromJson walks the object once,
 * matches each key against the options table and stores its value in a local holder, then builds
 * the model after the closing brace; toJson writes the four keys back in a fixed order. answer, id
 * and question are required, so a JSON null or a missing key throws, while imageUrl may be null or
 * absent.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FaqModelJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FaqModelJson>() {
    /**
     * selectName returns a key's position in this list, so 0 is answer and 3 is question;
     * reordering these strings means reordering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("answer", "id", "imageUrl",
            "question")

    /**
     * Shared by answer and question, which are both non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "answer")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "imageUrl")

    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("FaqModelJson").append(')')
    }

    public override fun fromJson(reader: JsonReader): FaqModelJson {
        // Holders start null so that after the loop null means the key was never seen; a repeated
        // key keeps its last value.
        var answer: String? = null
        var id: Int? = null
        var imageUrl: String? = null
        var question: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, separately from the
                // missingProperty error thrown below for an absent key.
                0 -> answer = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("answer", "answer", reader)
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                2 -> imageUrl = nullableStringAdapter.fromJson(reader)
                3 -> question = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("question", "question", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FaqModelJson(
            answer = answer ?: throw Util.missingProperty("answer", "answer", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            imageUrl = imageUrl,
            question = question ?: throw Util.missingProperty("question", "question", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FaqModelJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answer")
        stringAdapter.toJson(writer, value_.answer)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("question")
        stringAdapter.toJson(writer, value_.question)
        writer.endObject()
    }
}
