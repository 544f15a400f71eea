/*
 * Converts between JSON and PromotionDetailsJson with Moshi's streaming reader and writer. Three
 * child adapters are taken from Moshi once and shared by type: one for nullable strings, one for
 * non-null strings and one for the int id. fromJson collects values by name into locals and builds
 * the object only after the closing brace. toJson writes the nine names back in table order.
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
public class PromotionDetailsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PromotionDetailsJson>() {
    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("PromotionDetailsJson").append(')')
    }

    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson rely
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city", "description", "endDate", "id", "imageUrl",
            "partnerName", "startDate", "title", "type")

    /**
     * Shared by city, description and imageUrl, so a JSON null in any of them stays null.
     */
    private val cityAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "city")

    /**
     * Shared by the five required strings; a null result from it is turned into an exception by
     * the caller.
     */
    private val endDateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "endDate")

    /**
     * The JSON name is id, but fromJson and toJson map it to the promotionId property.
     */
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "id")

    /**
     * A local left null means its name never appeared; a repeated name overwrites the earlier
     * value.
     */
    public override fun fromJson(reader: JsonReader): PromotionDetailsJson {
        var city: String? = null
        var description: String? = null
        var endDate: String? = null
        var id: Int? = null
        var imageUrl: String? = null
        var partnerName: String? = null
        var startDate: String? = null
        var title: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> city = cityAdapter.fromJson(reader)
                1 -> description = cityAdapter.fromJson(reader)
                // An explicit null for a required field fails at once through unexpectedNull.
                2 -> endDate = endDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate",
                        "endDate", reader)
                3 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                4 -> imageUrl = cityAdapter.fromJson(reader)
                5 -> partnerName = endDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerName", "partnerName", reader)
                6 -> startDate = endDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate", "startDate", reader)
                7 -> title = endDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                8 -> type = endDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects included, so reading
                    // resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":7,"title":"A","x":1} sets id and title, skips x, then throws
        // missingProperty for endDate, the first required argument evaluated.
        return PromotionDetailsJson(
                city = city,
                description = description,
                endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
                promotionId = id ?: throw Util.missingProperty("id", "id", reader),
                imageUrl = imageUrl,
                partnerName = partnerName ?: throw Util.missingProperty("partnerName", "partnerName", reader),
                startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * A null value_ throws instead of being written as JSON null. Null nullable fields still go
     * through the adapters, and whether their names appear depends on the writer's serializeNulls
     * setting.
     */
    public override fun toJson(writer: JsonWriter, value_: PromotionDetailsJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        cityAdapter.toJson(writer, value_.city)
        writer.name("description")
        cityAdapter.toJson(writer, value_.description)
        writer.name("endDate")
        endDateAdapter.toJson(writer, value_.endDate)
        writer.name("id")
        idAdapter.toJson(writer, value_.promotionId)
        writer.name("imageUrl")
        cityAdapter.toJson(writer, value_.imageUrl)
        writer.name("partnerName")
        endDateAdapter.toJson(writer, value_.partnerName)
        writer.name("startDate")
        endDateAdapter.toJson(writer, value_.startDate)
        writer.name("title")
        endDateAdapter.toJson(writer, value_.title)
        writer.name("type")
        endDateAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

}
