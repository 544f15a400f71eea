/*
 * Converts between JSON objects and AreaModelJson using Moshi. fromJson reads keys in whatever
 * order they arrive into one local per property and hands each value to the adapter for its type.
 * It builds the model only after endObject, so missing required properties are checked once the
 * whole object has been read. toJson writes the same thirteen keys in a fixed order through the
 * same adapters. The adapters are fetched once from the Moshi passed to the constructor and kept
 * for every call, and the class holds no other state, so one instance can serve many reads and
 * writes.
 */
package by.solrivo.data.remote.json.models.response

import by.solrivo.data.remote.json.models.request.LocationModelJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AreaModelJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AreaModelJson>() {
    /**
     * The position of each key here is the index selectName returns in fromJson, so inserting or
     * reordering a name means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bikeType",
        "id",
        "radius",
        "vehicleCount",
        "locations",
        "name",
        "orbit",
        "parkingBonus",
        "address",
        "center",
        "cityId",
        "type",
        "definitionType",
    )

    /**
     * One adapter serves every required String property (bikeType, orbit, type and
     * definitionType); the third argument only labels the lookup and does not tie the adapter to
     * that field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "bikeType",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id",
    )

    /**
     * Backs both radius and cityId; the boxed Int type lets an explicit JSON null come through as
     * null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "radius",
    )

    private val locationListAdapter: JsonAdapter<List<LocationModelJson>> =
        moshi.adapter<List<LocationModelJson>>(
            Types.newParameterizedType(
                List::class.java,
                LocationModelJson::class.java,
            ),
            emptySet(),
            "locations",
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "name",
    )

    private val nullableParkingBonusAdapter: JsonAdapter<ParkingBonusJson?> =
        moshi.adapter<ParkingBonusJson?>(
            ParkingBonusJson::class.java,
            emptySet(),
            "parkingBonus",
        )

    /**
     * Used only for the required center object, while locationListAdapter handles the locations
     * array of the same element type.
     */
    private val locationAdapter: JsonAdapter<LocationModelJson> =
        moshi.adapter<LocationModelJson>(
            LocationModelJson::class.java,
            emptySet(),
            "center",
        )

    override fun toString(): String = "GeneratedJsonAdapter(AreaModelJson)"

    override fun fromJson(reader: JsonReader): AreaModelJson {
        // Every local starts as null, meaning the key has not been seen yet, so for a nullable
        // property an absent key and an explicit null give the same result.
        var bikeType: String? = null
        var id: Int? = null
        var radius: Int? = null
        var vehicleCount: Int? = null
        var locations: List<LocationModelJson>? = null
        var name: String? = null
        var orbit: String? = null
        var parkingBonus: ParkingBonusJson? = null
        var address: String? = null
        var center: LocationModelJson? = null
        var cityId: Int? = null
        var type: String? = null
        var definitionType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value wins, because each branch simply reassigns
            // its local.
            when (reader.selectName(options)) {
                // A required property fails as soon as an explicit null is read, and the error
                // names the property and the reader's path, rather than waiting until
                // construction.
                0 -> bikeType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bikeType", "bikeType", reader)
                1 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> radius = nullableIntAdapter.fromJson(reader)
                3 -> vehicleCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vehicleCount", "vehicleCount", reader)
                4 -> locations = locationListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("locations", "locations", reader)
                5 -> name = nullableStringAdapter.fromJson(reader)
                6 -> orbit = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orbit", "orbit", reader)
                7 -> parkingBonus = nullableParkingBonusAdapter.fromJson(reader)
                8 -> address = nullableStringAdapter.fromJson(reader)
                9 -> center = locationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("center", "center", reader)
                10 -> cityId = nullableIntAdapter.fromJson(reader)

                11 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                12 -> definitionType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("definitionType", "definitionType", reader)
                -1 -> {
                    // Keys not in options give -1, and both the name and its whole value, nested
                    // objects included, are skipped so the loop stays on the next key; for example
                    // {"id":5,"extra":{"a":1}} skips "extra" and goes on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared throw here, checked in argument order; an object
        // holding only "id" and "radius" gets through the loop but fails at bikeType, the first
        // check reached.
        return AreaModelJson(
            bikeType = bikeType ?: throw Util.missingProperty("bikeType", "bikeType", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            radius = radius,
            vehicleCount = vehicleCount
                ?: throw Util.missingProperty("vehicleCount", "vehicleCount", reader),
            locations = locations
                ?: throw Util.missingProperty("locations", "locations", reader),
            name = name,
            orbit = orbit ?: throw Util.missingProperty("orbit", "orbit", reader),
            parkingBonus = parkingBonus,
            address = address,
            center = center ?: throw Util.missingProperty("center", "center", reader),
            cityId = cityId,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            definitionType = definitionType
                ?: throw Util.missingProperty("definitionType", "definitionType", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AreaModelJson?) {
        // A null value is rejected outright; a caller that needs to write null has to use the
        // nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when its value is null; whether the key of a null property
        // shows up in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("bikeType")
        stringAdapter.toJson(writer, value.bikeType)

        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("radius")
        nullableIntAdapter.toJson(writer, value.radius)

        writer.name("vehicleCount")
        intAdapter.toJson(writer, value.vehicleCount)

        writer.name("locations")
        locationListAdapter.toJson(writer, value.locations)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("orbit")
        stringAdapter.toJson(writer, value.orbit)

        writer.name("parkingBonus")
        nullableParkingBonusAdapter.toJson(writer, value.parkingBonus)

        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)

        writer.name("center")
        locationAdapter.toJson(writer, value.center)

        writer.name("cityId")
        nullableIntAdapter.toJson(writer, value.cityId)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("definitionType")
        stringAdapter.toJson(writer, value.definitionType)
        writer.endObject()
    }
}
