/*
 * Reads and writes CountryCodeJson objects with Moshi. fromJson gathers the four keys in any order
 * and skips unknown ones. It builds the model after the object closes and fails if name, cc or
 * code is null or missing, while toJson writes all four keys in a fixed order.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountryCodeJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CountryCodeJson>() {

    /**
     * Each name's position is the index selectName returns, and the when branches in fromJson rely
     * on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "cc", "code", "mask")

    /**
     * Shared by the three required String fields name, cc and code, while mask uses the nullable
     * variant.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "name"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "mask"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CountryCodeJson)"

    override fun fromJson(reader: JsonReader): CountryCodeJson {
        var name: String? = null
        var cc: String? = null
        var code: String? = null
        var mask: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name",
                    reader
                )
                1 -> cc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cc", "cc", reader)
                2 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code", "code",
                    reader
                )
                // mask stays null whether its key is missing or explicitly null, so afterwards the
                // two cases cannot be told apart.
                3 -> mask = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"name":"A","code":"B"} the loop finishes normally, and then missingProperty
        // throws for cc because it was never set.
        return CountryCodeJson(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            cc = cc ?: throw Util.missingProperty("cc", "cc", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            mask = mask
        )
    }

    override fun toJson(writer: JsonWriter, value: CountryCodeJson?) {
        // A null value is rejected; writing null needs the nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("cc")
        stringAdapter.toJson(writer, value.cc)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("mask")
        nullableStringAdapter.toJson(writer, value.mask)
        writer.endObject()
    }
}
