/*
 * Converts SendAuthPhoneJson to and from JSON. phone and phoneCode are required, while industryId
 * and platform fall back to their declared defaults when absent. fromJson tracks only the two
 * defaulted properties in a bit mask. It calls the primary constructor when both appeared, and
 * otherwise a reflective defaults constructor cached in constructorRef. The required keys are
 * checked on either path, and toJson writes all four properties.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SendAuthPhoneJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendAuthPhoneJson>() {
    @Volatile
    private var constructorRef: Constructor<SendAuthPhoneJson>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("industryId", "phone", "phoneCode", "platform")

    private val industryIdAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "industryId")

    /**
     * Despite its name, this String adapter is reused for phone, phoneCode and platform.
     */
    private val phoneAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "phone")

    override fun fromJson(reader: JsonReader): SendAuthPhoneJson {
        var industryId: Int? = null
        var phone: String? = null
        var phoneCode: String? = null
        var platform: String? = null
        // A cleared bit marks a defaulted property read from the JSON; properties whose bit stays set take the constructor defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null is accepted here and clears the bit, while a null for any of the
                    // String keys throws.
                    industryId = this.industryIdAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                // phone and phoneCode get no mask bit because they have no default; their absence
                // is caught after endObject.
                1 -> phone = this.phoneAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
                2 -> phoneCode = this.phoneAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneCode", "phoneCode", reader)
                3 -> {
                    platform = this.phoneAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -10 is -1 with bits 0 and 3 cleared, so both industryId and platform were read; platform
        // is then known to be non-null, which lets the cast succeed.
        if (mask == -10) {
            return SendAuthPhoneJson(industryId, phone ?: throw Util.missingProperty("phone", "phone", reader), phoneCode ?: throw Util.missingProperty("phoneCode", "phoneCode", reader), platform as String)
        }
        val localConstructor: Constructor<SendAuthPhoneJson> = this.constructorRef
            ?: SendAuthPhoneJson::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: input with only phone and phoneCode leaves mask at -1, so the constructor keeps
        // industryId null and sets platform to "android"; if industryId is also present, mask is
        // -2 and platform still takes its default.
        return localConstructor.newInstance(
            industryId,
            phone ?: throw Util.missingProperty("phone", "phone", reader),
            phoneCode ?: throw Util.missingProperty("phoneCode", "phoneCode", reader),
            platform,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SendAuthPhoneJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("industryId")
        this.industryIdAdapter.toJson(writer, value.industryId)
        writer.name("phone")
        this.phoneAdapter.toJson(writer, value.phone)
        writer.name("phoneCode")
        this.phoneAdapter.toJson(writer, value.phoneCode)
        writer.name("platform")
        this.phoneAdapter.toJson(writer, value.platform)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SendAuthPhoneJson").append(')')
    }
}
