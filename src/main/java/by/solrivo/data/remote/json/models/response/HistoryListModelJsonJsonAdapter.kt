/*
 * Converts between JSON objects and HistoryListModelJson, including the three fields that have
 * constructor defaults. fromJson records in the int mask0 which defaulted fields were read. It
 * then calls the constructor directly when all of them were present. Otherwise it uses reflection
 * to call the constructor that takes a default mask, so Kotlin fills in the missing ones. That
 * reflected constructor is looked up once and cached in constructorRef, and toJson always writes
 * all seven keys.
 */
package by.solrivo.data.remote.json.models.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HistoryListModelJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HistoryListModelJson>() {
    /**
     * Indexes 3, 4 and 5 (routeImageUrl, startTime, status) match the constructor positions whose
     * bits mask0 tracks; the bit for position n is 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "id",
            "parkingImageStatus", "routeImageUrl", "startTime", "status", "totalRideCost")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "currency")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "parkingImageStatus")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "totalRideCost")

    @Volatile
    private var constructorRef: Constructor<HistoryListModelJson>? = null

    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("HistoryListModelJson").append(')')
    }

    public override fun fromJson(reader: JsonReader): HistoryListModelJson {
        // All bits start set, meaning every parameter uses its default; reading a defaulted field
        // clears its bit, and bits for required fields are never touched.
        var mask0 = -1
        var currency: String? = null
        var id: Long? = null
        var parkingImageStatus: String? = null
        var routeImageUrl: String? = null
        var startTime: String? = null
        var status: String? = null
        var totalRideCost: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currency = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("currency", "currency", reader)
                1 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                2 -> parkingImageStatus = nullableStringAdapter.fromJson(reader)
                3 -> {
                    routeImageUrl = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("routeImageUrl", "routeImageUrl", reader)
                    // $mask 0x00000008 inverted.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    startTime = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("startTime", "startTime", reader)
                    // $mask 0x00000010 inverted.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    status = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("status", "status", reader)
                    // $mask 0x00000020 inverted.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> totalRideCost = floatAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalRideCost", "totalRideCost", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc7 is -1 with bits 3, 4 and 5 cleared, so this matches only when all three
        // defaulted keys were read. Example: routeImageUrl and status present but startTime absent
        // leaves mask0 at 0xffffffd7, which takes the else branch with bit 4 still set.
        return if (mask0 == 0xffffffc7.toInt()) {
            // The casts below cannot fail because each cleared bit proves its field was read as a
            // non-null string.
            HistoryListModelJson(
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                parkingImageStatus = parkingImageStatus,
                routeImageUrl = routeImageUrl as String,
                startTime = startTime as String,
                status = status as String,
                totalRideCost = totalRideCost ?: throw Util.missingProperty("totalRideCost",
                        "totalRideCost", reader)
            )
        } else {
            // Finds the constructor that takes the seven fields plus an int mask and a
            // DefaultConstructorMarker, which Kotlin provides for classes with default arguments.
            val localConstructor: Constructor<HistoryListModelJson> = this.constructorRef ?:
                    HistoryListModelJson::class.java.getDeclaredConstructor(String::class.java,
                    Long::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, String::class.java, Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // Nulls passed for unread defaulted fields are ignored, since a set mask bit makes the
            // constructor use the declared empty string; the final null fills the marker slot.
            // Required fields still throw missingProperty here.
            localConstructor.newInstance(
                currency ?: throw Util.missingProperty("currency", "currency", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                parkingImageStatus,
                routeImageUrl,
                startTime,
                status,
                totalRideCost ?: throw Util.missingProperty("totalRideCost", "totalRideCost",
                        reader),
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: HistoryListModelJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Defaulted fields are written even when they hold their empty default, so every key
        // appears in the output.
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("parkingImageStatus")
        nullableStringAdapter.toJson(writer, value_.parkingImageStatus)
        writer.name("routeImageUrl")
        stringAdapter.toJson(writer, value_.routeImageUrl)
        writer.name("startTime")
        stringAdapter.toJson(writer, value_.startTime)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("totalRideCost")
        floatAdapter.toJson(writer, value_.totalRideCost)
        writer.endObject()
    }
}
