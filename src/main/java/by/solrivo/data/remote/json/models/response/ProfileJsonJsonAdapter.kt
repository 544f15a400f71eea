/*
 * Converts between JSON objects and ProfileJson values with Moshi. toJson writes all seventeen
 * keys in the order of the options table. fromJson accepts keys in any order, stores each in a
 * nullable local, and builds the profile after the closing brace. Six delegate adapters cover the
 * seventeen fields, one per value type and nullability. The branch numbers in fromJson must match
 * positions in the options table. Only authStatus, id, inviteCode and phone are checked for null
 * or absence. Every other field may be missing or null, and unknown keys are skipped.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileJson>() {

    /**
     * selectName maps a key to its position here, from authStatus at 0 to maxConcurrentRidesCount
     * at 16. Reordering this list without renumbering the branches would store values in the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("authStatus", "avatarUrl", "birthday", "email", "emailVerified", "firstName", "gender", "id", "inviteCode", "karma", "lastName", "phone", "phoneCode", "totalDistanceInMeters", "totalCalories", "totalCarbonDioxide", "maxConcurrentRidesCount")

    /**
     * Non-null String adapter shared by the four required text fields: authStatus, id, inviteCode
     * and phone.
     */
    private val authStatusAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "authStatus")

    /**
     * Nullable String adapter shared by avatarUrl, birthday, email, firstName, gender, lastName
     * and phoneCode.
     */
    private val avatarUrlAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "avatarUrl")

    /**
     * Boxed Boolean, so emailVerified can be absent or null.
     */
    private val emailVerifiedAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "emailVerified")

    private val karmaAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "karma")

    /**
     * Boxed Int shared by totalDistanceInMeters and maxConcurrentRidesCount, both optional.
     */
    private val totalDistanceAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "totalDistanceInMeters")

    /**
     * Boxed Float shared by totalCalories and totalCarbonDioxide, both optional.
     */
    private val totalCaloriesAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "totalCalories")

    /**
     * Throws on a null profile rather than writing JSON null. Callers that need null output wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ProfileJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named even when its value is null. Whether a null value's key survives in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("authStatus")
        authStatusAdapter.toJson(writer, value_.authStatus)
        writer.name("avatarUrl")
        avatarUrlAdapter.toJson(writer, value_.avatarUrl)
        writer.name("birthday")
        avatarUrlAdapter.toJson(writer, value_.birthday)
        writer.name("email")
        avatarUrlAdapter.toJson(writer, value_.email)
        writer.name("emailVerified")
        emailVerifiedAdapter.toJson(writer, value_.emailVerified)
        writer.name("firstName")
        avatarUrlAdapter.toJson(writer, value_.firstName)
        writer.name("gender")
        avatarUrlAdapter.toJson(writer, value_.gender)
        writer.name("id")
        authStatusAdapter.toJson(writer, value_.id)
        writer.name("inviteCode")
        authStatusAdapter.toJson(writer, value_.inviteCode)
        writer.name("karma")
        karmaAdapter.toJson(writer, value_.karma)
        writer.name("lastName")
        avatarUrlAdapter.toJson(writer, value_.lastName)
        writer.name("phone")
        authStatusAdapter.toJson(writer, value_.phone)
        writer.name("phoneCode")
        avatarUrlAdapter.toJson(writer, value_.phoneCode)
        writer.name("totalDistanceInMeters")
        totalDistanceAdapter.toJson(writer, value_.totalDistanceInMeters)
        writer.name("totalCalories")
        totalCaloriesAdapter.toJson(writer, value_.totalCalories)
        writer.name("totalCarbonDioxide")
        totalCaloriesAdapter.toJson(writer, value_.totalCarbonDioxide)
        writer.name("maxConcurrentRidesCount")
        totalDistanceAdapter.toJson(writer, value_.maxConcurrentRidesCount)
        writer.endObject()
    }

    /**
     * Locals start null so the code can tell absent keys from present ones after the loop. A key
     * that repeats keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ProfileJson {
        var authStatus: String? = null
        var avatarUrl: String? = null
        var birthday: String? = null
        var email: String? = null
        var emailVerified: Boolean? = null
        var firstName: String? = null
        var gender: String? = null
        var id: String? = null
        var inviteCode: String? = null
        var karma: Double? = null
        var lastName: String? = null
        var phone: String? = null
        var phoneCode: String? = null
        var totalDistanceInMeters: Int? = null
        var totalCalories: Float? = null
        var totalCarbonDioxide: Float? = null
        var maxConcurrentRidesCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key throws immediately, before later keys are read.
                0 -> authStatus = authStatusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("authStatus", "authStatus", reader)

                1 -> avatarUrl = avatarUrlAdapter.fromJson(reader)
                // birthday is read as a plain nullable String; no date parsing happens in this
                // adapter.
                2 -> birthday = avatarUrlAdapter.fromJson(reader)
                3 -> email = avatarUrlAdapter.fromJson(reader)
                4 -> emailVerified = emailVerifiedAdapter.fromJson(reader)
                5 -> firstName = avatarUrlAdapter.fromJson(reader)
                6 -> gender = avatarUrlAdapter.fromJson(reader)
                7 -> id = authStatusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                8 -> inviteCode = authStatusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("inviteCode", "inviteCode", reader)

                9 -> karma = karmaAdapter.fromJson(reader)
                10 -> lastName = avatarUrlAdapter.fromJson(reader)
                11 -> phone = authStatusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("phone", "phone", reader)

                12 -> phoneCode = avatarUrlAdapter.fromJson(reader)
                13 -> totalDistanceInMeters = totalDistanceAdapter.fromJson(reader)
                14 -> totalCalories = totalCaloriesAdapter.fromJson(reader)
                15 -> totalCarbonDioxide = totalCaloriesAdapter.fromJson(reader)
                16 -> maxConcurrentRidesCount = totalDistanceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown key (index -1): both the name and its whole value are consumed, so
                    // extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values still null here were never present, and missingProperty throws for the
        // first in argument order. For example, an object missing both authStatus and phone
        // reports authStatus.
        return ProfileJson(
            authStatus = authStatus ?: throw Util.missingProperty("authStatus", "authStatus", reader),
            avatarUrl = avatarUrl,
            birthday = birthday,
            email = email,
            emailVerified = emailVerified,
            firstName = firstName,
            gender = gender,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            inviteCode = inviteCode ?: throw Util.missingProperty("inviteCode", "inviteCode", reader),
            karma = karma,
            lastName = lastName,
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            phoneCode = phoneCode,
            totalDistanceInMeters = totalDistanceInMeters,
            totalCalories = totalCalories,
            totalCarbonDioxide = totalCarbonDioxide,
            maxConcurrentRidesCount = maxConcurrentRidesCount,
        )
    }

    /**
     * Fixed label returned when the adapter is printed, naming the model it handles.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ProfileJson)"

}
