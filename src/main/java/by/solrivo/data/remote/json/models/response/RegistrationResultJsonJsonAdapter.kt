/*
 * Converts RegistrationResultJson to and from a JSON object holding a boolean registered, a string
 * token and a nested profile object. The three Moshi adapters are looked up once when this adapter
 * is built and reused on every call, and the profile value goes to whatever adapter Moshi resolves
 * for ProfileJson. fromJson accepts the keys in any order and ignores unknown ones, but needs all
 * three to be present and non-null. toJson writes all three.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "NAME_SHADOWING",
    "RedundantExplicitType",
    "RedundantNullableReturnType",
    "USELESS_CAST",
)
public class RegistrationResultJsonJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationResultJson>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("registered", "token", "profile")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "registered")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

  private val profileJsonAdapter: JsonAdapter<ProfileJson> = moshi.adapter(ProfileJson::class.java,
      emptySet(), "profile")

  override fun toString(): String = "GeneratedJsonAdapter(RegistrationResultJson)"

  override fun fromJson(reader: JsonReader): RegistrationResultJson {
    var registered: Boolean? = null
    var token: String? = null
    var profile: ProfileJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here fails at once with the key and reader path, before any later keys are
          // read.
          registered = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registered", "registered",
              reader)
        }
        1 -> {
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
        }
        2 -> {
          profile = profileJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile", "profile", reader)
        }
      }
    }
    reader.endObject()
    // The elvis checks run in parameter order, so when several keys are absent the error names
    // registered first, then token, then profile.
    return RegistrationResultJson(
      registered = registered ?: throw Util.missingProperty("registered", "registered", reader),
      token = token ?: throw Util.missingProperty("token", "token", reader),
      profile = profile ?: throw Util.missingProperty("profile", "profile", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegistrationResultJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("registered")
    booleanAdapter.toJson(writer, value_.registered)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("profile")
    profileJsonAdapter.toJson(writer, value_.profile)
    writer.endObject()
  }
}
