/*
 * Converts between JSON objects and PriceModelJson values with Moshi. toJson writes nine keys in a
 * fixed order, and fromJson collects keys in any order before calling the constructor. Each
 * delegate adapter is reused for every field of its type, and the branch numbers in fromJson
 * follow the options table. currency, price, unitCount, unitType and unlockPrice are required,
 * while the four pause fields may be absent or null.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriceModelJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PriceModelJson>() {

    /**
     * selectName returns the position in this list, from currency at 0 to unlockPrice at 8, and
     * fromJson's branches are numbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "pausePrice", "pauseUnitCount", "pauseUnitCountMax", "pauseUnitType", "price", "unitCount", "unitType", "unlockPrice")

    /**
     * Non-null String adapter, also used for unitType. Both fields are required.
     */
    private val currencyAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "currency")

    /**
     * Boxed Float, so a null pausePrice can be read and written.
     */
    private val pausePriceAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "pausePrice")

    /**
     * Boxed Int shared by pauseUnitCount and pauseUnitCountMax, both optional.
     */
    private val pauseUnitCountAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "pauseUnitCount")

    private val pauseUnitTypeAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "pauseUnitType")

    /**
     * Primitive float adapter shared by price and unlockPrice, which must both be present and
     * non-null.
     */
    private val priceAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.javaPrimitiveType!!, emptySet(), "price")

    private val unitCountAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "unitCount")

    /**
     * Throws on a null model. Wrap the adapter with nullSafe() to emit JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: PriceModelJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        currencyAdapter.toJson(writer, value_.currency)
        writer.name("pausePrice")
        pausePriceAdapter.toJson(writer, value_.pausePrice)
        writer.name("pauseUnitCount")
        pauseUnitCountAdapter.toJson(writer, value_.pauseUnitCount)
        writer.name("pauseUnitCountMax")
        pauseUnitCountAdapter.toJson(writer, value_.pauseUnitCountMax)
        writer.name("pauseUnitType")
        pauseUnitTypeAdapter.toJson(writer, value_.pauseUnitType)
        writer.name("price")
        priceAdapter.toJson(writer, value_.price)
        writer.name("unitCount")
        unitCountAdapter.toJson(writer, value_.unitCount)
        writer.name("unitType")
        currencyAdapter.toJson(writer, value_.unitType)
        writer.name("unlockPrice")
        priceAdapter.toJson(writer, value_.unlockPrice)
        writer.endObject()
    }

    /**
     * All locals start null. A repeated key overwrites the earlier value, and an optional key
     * given as null leaves or resets its field to null.
     */
    override fun fromJson(reader: JsonReader): PriceModelJson {
        var currency: String? = null
        var pausePrice: Float? = null
        var pauseUnitCount: Int? = null
        var pauseUnitCountMax: Int? = null
        var pauseUnitType: String? = null
        var price: Float? = null
        var unitCount: Int? = null
        var unitType: String? = null
        var unlockPrice: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key throws at once, naming the key and the reader's
                // current position.
                0 -> currency = currencyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currency", "currency", reader)

                // Pause fields accept null without error, so an object with no pause keys yields
                // four null pause values.
                1 -> pausePrice = pausePriceAdapter.fromJson(reader)
                2 -> pauseUnitCount = pauseUnitCountAdapter.fromJson(reader)
                3 -> pauseUnitCountMax = pauseUnitCountAdapter.fromJson(reader)
                4 -> pauseUnitType = pauseUnitTypeAdapter.fromJson(reader)
                5 -> price = priceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "price", reader)

                6 -> unitCount = unitCountAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unitCount", "unitCount", reader)

                7 -> unitType = currencyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unitType", "unitType", reader)

                8 -> unlockPrice = priceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unlockPrice", "unlockPrice", reader)

                -1 -> {
                    // Unrecognised key: its name and full value are skipped, so reading continues
                    // with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values still null were never seen, and missingProperty throws for the first one
        // in argument order. For example, an object lacking both price and unlockPrice reports
        // price.
        return PriceModelJson(
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            pausePrice = pausePrice,
            pauseUnitCount = pauseUnitCount,
            pauseUnitCountMax = pauseUnitCountMax,
            pauseUnitType = pauseUnitType,
            price = price ?: throw Util.missingProperty("price", "price", reader),
            unitCount = unitCount ?: throw Util.missingProperty("unitCount", "unitCount", reader),
            unitType = unitType ?: throw Util.missingProperty("unitType", "unitType", reader),
            unlockPrice = unlockPrice ?: throw Util.missingProperty("unlockPrice", "unlockPrice", reader),
        )
    }

    /**
     * Fixed label returned when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PriceModelJson)"

}
