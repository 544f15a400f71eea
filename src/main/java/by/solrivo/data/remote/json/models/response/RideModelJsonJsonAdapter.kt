/*
 * Converts ride JSON objects to RideModelJson and back with Moshi's streaming reader and writer,
 * using delegate adapters fetched from Moshi once at construction. fromJson matches each key
 * against the options list, decodes the value with the matching delegate into a local, and builds
 * the object only after the whole JSON object has been read. Nine required properties raise an
 * exception when null or missing. endLat, endLng and price are tracked in a bit mask so that, when
 * any of them is absent, a cached reflective constructor lets the class apply its defaults. toJson
 * writes all 29 properties in options order.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * Apart from the lazily cached constructor, the adapter keeps no state between calls; each
 * fromJson and toJson call works only on its own reader or writer.
 */
class RideModelJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RideModelJson>() {

    @Volatile
    private var constructorRef: Constructor<RideModelJson>? = null

    /**
     * selectName returns a name's position in this list, so the when branches in fromJson depend
     * on this exact order. Inserting a name shifts every later index and also the mask bits 5, 6
     * and 18, which equal both the option index and the constructor parameter position of endLat,
     * endLng and price.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bike",
        "calories",
        "carbonDioxide",
        "currency",
        "distance",
        "endLat",
        "endLng",
        "endTime",
        "gear",
        "id",
        "lightsOn",
        "orbit",
        "parkingImageStatus",
        "parkingImageUrl",
        "pauseEndTime",
        "pauseStartTime",
        "paymentDetails",
        "penalties",
        "price",
        "routeImageUrl",
        "startLat",
        "startLng",
        "startTime",
        "status",
        "subscription",
        "totalPauseDurationSec",
        "totalRideCost",
        "locationZoneType",
        "version"
    )

    /**
     * The last argument to moshi.adapter only labels Moshi's lookup errors. A delegate is fetched
     * once per Java type and Kotlin nullability, so one instance can serve several properties, as
     * floatAdapter does for calories and carbonDioxide.
     */
    private val vehicleModelRideJsonAdapter: JsonAdapter<VehicleModelRideJson> = moshi.adapter(
        VehicleModelRideJson::class.java,
        emptySet(),
        "bike"
    )

    /**
     * Uses the boxed java.lang.Double type, so a JSON null decodes to null instead of failing;
     * shared by endLat and endLng.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "endLat"
    )

    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType,
        emptySet(),
        "calories"
    )

    /**
     * Uses the primitive int type and is shared by the required distance and id; a JSON null for
     * either ends in a JsonDataException.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "distance"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "endTime"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "gear"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "lightsOn"
    )

    /**
     * Has the same Java type as nullableStringAdapter; only the declared non-null type differs,
     * and the call sites add the unexpectedNull check for currency, status and locationZoneType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "currency"
    )

    /**
     * Primitive double for the required startLat and startLng, unlike the boxed doubleAdapter used
     * for the end coordinates.
     */
    private val doublePrimitiveAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "startLat"
    )

    private val floatPrimitiveAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java,
        emptySet(),
        "totalRideCost"
    )

    private val paymentDetailsModelJsonAdapter: JsonAdapter<PaymentDetailsModelJson> = moshi.adapter(
        PaymentDetailsModelJson::class.java,
        emptySet(),
        "paymentDetails"
    )

    /**
     * Types.newParameterizedType keeps the PenaltyModelJson element type, so Moshi supplies a list
     * adapter that decodes each element with that class's adapter rather than as a raw List.
     */
    private val listOfPenaltyModelJsonAdapter: JsonAdapter<List<PenaltyModelJson>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PenaltyModelJson::class.java
        ),
        emptySet(),
        "penalties"
    )

    private val priceModelJsonAdapter: JsonAdapter<PriceModelJson> = moshi.adapter(
        PriceModelJson::class.java,
        emptySet(),
        "price"
    )

    private val subscriptionModelJsonAdapter: JsonAdapter<SubscriptionModelJson> = moshi.adapter(
        SubscriptionModelJson::class.java,
        emptySet(),
        "subscription"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "version"
    )

    /**
     * Expects the reader at the start of a JSON object and consumes it through its closing brace.
     * Properties are decoded in one pass, in whatever order the keys arrive, and the checks for
     * missing required values run only after that pass.
     */
    override fun fromJson(reader: JsonReader): RideModelJson {
        reader.beginObject()

        // Bits still set mark parameters left to their default values
        var mask0 = -1

        // Each local stays null until its key is read, so for nullable properties an absent key
        // and an explicit JSON null look the same; only the mask tells these cases apart, and only
        // for endLat, endLng and price.
        var bike: VehicleModelRideJson? = null

        var calories: Float? = null
        var carbonDioxide: Float? = null

        var currency: String? = null
        var distance: Int? = null

        var endLat: Double? = null
        var endLng: Double? = null
        var endTime: String? = null

        var gear: Int? = null
        var id: Int? = null

        var lightsOn: Boolean? = null

        var orbit: String? = null

        var parkingImageStatus: String? = null
        var parkingImageUrl: String? = null
        var pauseEndTime: String? = null
        var pauseStartTime: String? = null

        var paymentDetails: PaymentDetailsModelJson? = null
        var penalties: List<PenaltyModelJson>? = null
        var price: PriceModelJson? = null

        var routeImageUrl: String? = null
        var startLat: Double? = null
        var startLng: Double? = null
        var startTime: String? = null
        var status: String? = null
        var subscription: SubscriptionModelJson? = null
        var totalPauseDurationSec: Int? = null
        var totalRideCost: Float? = null

        var locationZoneType: String? = null
        var version: Long? = null

        // A key that occurs twice is decoded twice, and the later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required: a JSON null here throws at once, while a missing key is reported later
                // by missingProperty.
                0 -> bike = vehicleModelRideJsonAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bike", "bike", reader)
                1 -> calories = floatAdapter.fromJson(reader)
                2 -> carbonDioxide = floatAdapter.fromJson(reader)
                3 -> currency = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currency", "currency", reader)
                4 -> distance = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("distance", "distance", reader)
                // The bit is cleared whenever the key appears, even with a null value, so an
                // explicit null reaches the constructor instead of the class default.
                5 -> {
                    endLat = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    endLng = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> endTime = nullableStringAdapter.fromJson(reader)
                8 -> gear = nullableIntAdapter.fromJson(reader)
                9 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                10 -> lightsOn = nullableBooleanAdapter.fromJson(reader)
                11 -> orbit = nullableStringAdapter.fromJson(reader)
                12 -> parkingImageStatus = nullableStringAdapter.fromJson(reader)
                13 -> parkingImageUrl = nullableStringAdapter.fromJson(reader)
                14 -> pauseEndTime = nullableStringAdapter.fromJson(reader)
                15 -> pauseStartTime = nullableStringAdapter.fromJson(reader)
                16 -> paymentDetails = paymentDetailsModelJsonAdapter.fromJson(reader)
                17 -> penalties = listOfPenaltyModelJsonAdapter.fromJson(reader)
                // Same rule as endLat: a present key, even with a null value, suppresses the
                // default.
                18 -> {
                    price = priceModelJsonAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> routeImageUrl = nullableStringAdapter.fromJson(reader)
                20 -> startLat = doublePrimitiveAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startLat", "startLat", reader)
                21 -> startLng = doublePrimitiveAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startLng", "startLng", reader)
                22 -> startTime = nullableStringAdapter.fromJson(reader)
                23 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                24 -> subscription = subscriptionModelJsonAdapter.fromJson(reader)
                25 -> totalPauseDurationSec = nullableIntAdapter.fromJson(reader)
                26 -> totalRideCost = floatPrimitiveAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalRideCost", "totalRideCost", reader)

                27 -> locationZoneType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("locationZoneType", "locationZoneType", reader)
                28 -> version = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped along with their whole value, nested objects
                    // included, so extra keys cause no error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -1 has all 32 bits set; clearing bit 5 (32), bit 6 (64) and bit 18 (262144) gives -1 -
        // 32 - 64 - 262144 = -262241. The equality therefore holds only when endLat, endLng and
        // price all appeared as keys. If only price is absent, mask0 is -97 and the defaults path
        // is taken.
        if (mask0 == -262241) {
            // Every tracked property was present, so no defaults are needed and the primary
            // constructor is called directly; each required local is still checked, and a missing
            // one throws missingProperty.
            return RideModelJson(
                bike = bike ?: throw Util.missingProperty("bike", "bike", reader),
                calories = calories,
                carbonDioxide = carbonDioxide,
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
                endLat = endLat,
                endLng = endLng,
                endTime = endTime,
                gear = gear,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                lightsOn = lightsOn,
                orbit = orbit,
                parkingImageStatus = parkingImageStatus,
                parkingImageUrl = parkingImageUrl,
                pauseEndTime = pauseEndTime,
                pauseStartTime = pauseStartTime,
                paymentDetails = paymentDetails,
                penalties = penalties,
                price = price,
                routeImageUrl = routeImageUrl,
                startLat = startLat ?: throw Util.missingProperty("startLat", "startLat", reader),
                startLng = startLng ?: throw Util.missingProperty("startLng", "startLng", reader),
                startTime = startTime,
                status = status ?: throw Util.missingProperty("status", "status", reader),
                subscription = subscription,
                totalPauseDurationSec = totalPauseDurationSec,
                totalRideCost = totalRideCost
                    ?: throw Util.missingProperty("totalRideCost", "totalRideCost", reader),
                locationZoneType = locationZoneType ?: throw Util.missingProperty("locationZoneType", "locationZoneType", reader),
                version = version
            )
        } else {
            // The parameter list must match RideModelJson's constructor exactly in order and in
            // primitive versus boxed kinds: the 29 property types, then the Int mask and the
            // marker class. Any mismatch makes getDeclaredConstructor throw NoSuchMethodException
            // on the first read that reaches this path.
            val localConstructor: Constructor<RideModelJson> = this.constructorRef
                ?: RideModelJson::class.java.getDeclaredConstructor(
                    VehicleModelRideJson::class.java,
                    Float::class.javaObjectType,
                    Float::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    PaymentDetailsModelJson::class.java,
                    List::class.java,
                    PriceModelJson::class.java,
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    SubscriptionModelJson::class.java,
                    Int::class.javaObjectType,
                    Float::class.javaPrimitiveType,
                    String::class.java,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Calls Kotlin's synthetic default-argument constructor. For each tracked property
            // whose bit in mask0 is still set, the class default replaces the null passed here,
            // and the trailing null fills the marker slot. Required values are checked exactly as
            // on the direct path.
            return localConstructor.newInstance(
                bike ?: throw Util.missingProperty("bike", "bike", reader),
                calories,
                carbonDioxide,
                currency ?: throw Util.missingProperty("currency", "currency", reader),
                distance ?: throw Util.missingProperty("distance", "distance", reader),
                endLat,
                endLng,
                endTime,
                gear,
                id ?: throw Util.missingProperty("id", "id", reader),
                lightsOn,
                orbit,
                parkingImageStatus,
                parkingImageUrl,
                pauseEndTime,
                pauseStartTime,
                paymentDetails,
                penalties,
                price,
                routeImageUrl,
                startLat ?: throw Util.missingProperty("startLat", "startLat", reader),
                startLng ?: throw Util.missingProperty("startLng", "startLng", reader),
                startTime,
                status ?: throw Util.missingProperty("status", "status", reader),
                subscription,
                totalPauseDurationSec,
                totalRideCost ?: throw Util.missingProperty("totalRideCost", "totalRideCost", reader),
                locationZoneType ?: throw Util.missingProperty("locationZoneType", "locationZoneType", reader),
                version,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property in the same order as options, passing each value to the adapter that
     * reads it; nulls in nullable properties are handed to the delegates unchanged.
     */
    override fun toJson(writer: JsonWriter, value_: RideModelJson?) {
        // A null RideModelJson throws NullPointerException with this message; wrapping the adapter
        // with nullSafe() handles null before this method is reached.
        val value = Objects.requireNonNull<RideModelJson>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("bike")
        vehicleModelRideJsonAdapter.toJson(writer, value.bike)

        writer.name("calories")
        floatAdapter.toJson(writer, value.calories)

        writer.name("carbonDioxide")
        floatAdapter.toJson(writer, value.carbonDioxide)

        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)

        writer.name("distance")
        intAdapter.toJson(writer, value.distance)

        writer.name("endLat")
        doubleAdapter.toJson(writer, value.endLat)

        writer.name("endLng")
        doubleAdapter.toJson(writer, value.endLng)

        writer.name("endTime")
        nullableStringAdapter.toJson(writer, value.endTime)

        writer.name("gear")
        nullableIntAdapter.toJson(writer, value.gear)

        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("lightsOn")
        nullableBooleanAdapter.toJson(writer, value.lightsOn)

        writer.name("orbit")
        nullableStringAdapter.toJson(writer, value.orbit)

        writer.name("parkingImageStatus")
        nullableStringAdapter.toJson(writer, value.parkingImageStatus)

        writer.name("parkingImageUrl")
        nullableStringAdapter.toJson(writer, value.parkingImageUrl)

        writer.name("pauseEndTime")
        nullableStringAdapter.toJson(writer, value.pauseEndTime)

        writer.name("pauseStartTime")
        nullableStringAdapter.toJson(writer, value.pauseStartTime)

        writer.name("paymentDetails")
        paymentDetailsModelJsonAdapter.toJson(writer, value.paymentDetails)

        writer.name("penalties")
        listOfPenaltyModelJsonAdapter.toJson(writer, value.penalties)

        writer.name("price")
        priceModelJsonAdapter.toJson(writer, value.price)

        writer.name("routeImageUrl")
        nullableStringAdapter.toJson(writer, value.routeImageUrl)

        writer.name("startLat")
        doublePrimitiveAdapter.toJson(writer, value.startLat)

        writer.name("startLng")
        doublePrimitiveAdapter.toJson(writer, value.startLng)

        writer.name("startTime")
        nullableStringAdapter.toJson(writer, value.startTime)

        writer.name("status")
        stringAdapter.toJson(writer, value.status)

        writer.name("subscription")
        subscriptionModelJsonAdapter.toJson(writer, value.subscription)

        writer.name("totalPauseDurationSec")
        nullableIntAdapter.toJson(writer, value.totalPauseDurationSec)

        writer.name("totalRideCost")
        floatPrimitiveAdapter.toJson(writer, value.totalRideCost)

        writer.name("locationZoneType")
        stringAdapter.toJson(writer, value.locationZoneType)

        writer.name("version")
        nullableLongAdapter.toJson(writer, value.version)

        writer.endObject()
    }

    /**
     * Only names the adapter when it is printed; it plays no part in reading or writing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(RideModelJson)"
}
