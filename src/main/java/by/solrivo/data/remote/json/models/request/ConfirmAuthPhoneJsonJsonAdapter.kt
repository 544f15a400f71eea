/*
 * Converts ConfirmAuthPhoneJson to and from a JSON object with the keys code, industryId, phone
 * and phoneCode. fromJson matches each key against options and reads values through one shared
 * String adapter and one nullable Int adapter. It builds the object only after endObject. Because
 * code and industryId have constructor defaults, a bit mask records which of them were read. When
 * either is absent, the Kotlin defaults constructor is called through reflection, looked up once
 * and cached in constructorRef.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ConfirmAuthPhoneJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfirmAuthPhoneJson>() {
    /**
     * The order here fixes the indices selectName returns, so the when branches must keep the same
     * numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "industryId", "phone",
        "phoneCode")

    private val stringAdapter: JsonAdapter<String> = 
        moshi.adapter<String>(String::class.java, emptySet(),
        "code")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "industryId")

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("ConfirmAuthPhoneJson").append(')')
        }

    override fun fromJson(reader: JsonReader): ConfirmAuthPhoneJson {
        var code: String? = null
        var industryId: Int? = null
        var phone: String? = null
        var phoneCode: String? = null
        // All bits start set; bit 0 stands for code and bit 1 for industryId, and a cleared bit
        // means that value came from JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // code
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // industryId
                    industryId = nullableIntAdapter.fromJson(reader)
                    // An explicit JSON null is accepted and still clears bit 1, giving null just
                    // as the default would.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // phone
                    phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
                            "phone", reader)
                }
                3 -> {
                    // phoneCode
                    phoneCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneCode",
                            "phoneCode", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, so both defaulted values were read; code!!
        // holds because bit 0 is cleared only after a non-null code.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ConfirmAuthPhoneJson(
                code = code!!,
                industryId = industryId,
                phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
                phoneCode = phoneCode ?: throw Util.missingProperty("phoneCode", "phoneCode", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ConfirmAuthPhoneJson> = this.constructorRef ?: (ConfirmAuthPhoneJson::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
            // The trailing mask and null marker make the constructor substitute the default for
            // each set bit; e.g. with only phone and phoneCode sent the mask stays -1, code
            // becomes "code" and industryId stays null.
            return localConstructor.newInstance(
                code,
                industryId,
                phone ?: throw Util.missingProperty("phone", "phone", reader),
                phoneCode ?: throw Util.missingProperty("phoneCode", "phoneCode", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ConfirmAuthPhoneJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are written; for a null industryId the writer drops the pair unless it is
        // set to serialize nulls.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("industryId")
        nullableIntAdapter.toJson(writer, value.industryId)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("phoneCode")
        stringAdapter.toJson(writer, value.phoneCode)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<ConfirmAuthPhoneJson>? = null
}
