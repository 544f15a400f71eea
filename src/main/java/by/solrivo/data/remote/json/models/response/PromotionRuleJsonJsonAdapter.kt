/*
 * Converts between JSON and PromotionRuleJson, whose four fields are all required. Two child
 * adapters from Moshi are shared by type: one for the Long fields id and value and one for the
 * String fields name and type. fromJson fills locals by name and fails on an explicit null or a
 * missing field. toJson writes the four names in table order.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
        "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
        "USELESS_CAST",
        "DEPRECATION",
        "NON_FINAL_MEMBER_IN_FINAL_CLASS",
        "SENSELESS_COMPARISON",
        "UNCHECKED_CAST",
)
public class PromotionRuleJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PromotionRuleJson>() {
    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("PromotionRuleJson").append(')')
    }

    /**
     * selectName returns 0 to 3 by position in this list, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "value")

    /**
     * Shared by id and value, both read as primitive longs.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Locals stay null until their name appears, so absence is checked after endObject; unknown
     * names are skipped and a repeated name keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): PromotionRuleJson {
        var id: Long? = null
        var name: String? = null
        var type: String? = null
        var value: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> value =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":3,"name":"n","type":"t"} reads three fields, then throws missingProperty
        // because value never appeared.
        return PromotionRuleJson(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    /**
     * Throws on a null value_ instead of writing JSON null; callers that need null output wrap the
     * adapter with nullSafe.
     */
    public override fun toJson(writer: JsonWriter, value_: PromotionRuleJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("value")
        longAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

}
