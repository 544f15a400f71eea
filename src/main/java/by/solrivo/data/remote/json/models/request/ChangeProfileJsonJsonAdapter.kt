/*
 * Reads and writes ChangeProfileJson with Moshi's streaming API. fromJson reads each known name by
 * its index in the options table. The three optional fields go through a nullable String adapter,
 * and the two name fields go through a strict one. Unknown pairs are skipped, and only the two
 * required fields are checked once the object ends. toJson writes all five fields in table order.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangeProfileJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChangeProfileJson>() {
  /**
   * Table order fixes the indices used in the when below: inviteCode 0, birthday 1, email 2,
   * firstName 3, lastName 4.
   */
  val options: JsonReader.Options = JsonReader.Options.of("inviteCode", "birthday", "email",
      "firstName", "lastName")

  /**
   * Both adapters come from the same String type; only the nullable one lets a JSON null through
   * as null.
   */
  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "inviteCode")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  override fun fromJson(reader: JsonReader): ChangeProfileJson {
    var inviteCode: String? = null
    var birthday: String? = null
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Optional fields accept JSON null and stay null when their keys are absent, so
        // {"firstName":"A","lastName":"B"} gives null inviteCode, birthday and email.
        0 -> inviteCode = nullableStringAdapter.fromJson(reader)
        1 -> birthday = nullableStringAdapter.fromJson(reader)
        2 -> email = nullableStringAdapter.fromJson(reader)
        // A JSON null for either name field throws immediately, unlike the three optional fields
        // above.
        3 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "firstName", reader)
        4 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "lastName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only firstName and lastName are checked for absence here. Missing either one throws after
    // the whole object has been consumed.
    return ChangeProfileJson(
        inviteCode = inviteCode,
        birthday = birthday,
        email = email,
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: ChangeProfileJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Optional fields are passed to the writer even when null. Whether the name and null appear in
    // the output depends on the writer's serializeNulls setting.
    writer.name("inviteCode")
    nullableStringAdapter.toJson(writer, value_.inviteCode)
    writer.name("birthday")
    nullableStringAdapter.toJson(writer, value_.birthday)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ChangeProfileJson)"
}
