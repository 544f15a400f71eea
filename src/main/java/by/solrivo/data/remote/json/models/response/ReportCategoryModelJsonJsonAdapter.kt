/*
 * Converts ReportCategoryModelJson to and from JSON with four required booleans, a required
 * iconUrl, id and name, a nullable description and a types list. fromJson collects values into
 * nullable locals and uses the bit mask mask0 to record whether types was seen, because the
 * constructor has a default for types, while description is not tracked. When types is present the
 * constructor is called directly. Otherwise the synthetic defaults constructor is looked up once
 * by reflection, cached in constructorRef, and called with the mask so the class supplies the
 * default for types.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "NAME_SHADOWING",
    "RedundantExplicitType",
    "RedundantNullableReturnType",
    "USELESS_CAST",
)
public class ReportCategoryModelJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReportCategoryModelJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("addressRequired", "bikeNumberRequired",
      "descriptionRequired", "photoRequired", "iconUrl", "id", "name", "description",
      "types")

  /**
   * Shared by all four boolean fields, each required, so a JSON null for any of them throws.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "addressRequired")

  /**
   * Shared by iconUrl and name, which both reject null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "iconUrl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "id")

  /**
   * Accepts a JSON null, so description can be null or missing without an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * Each list element is read and written through the adapter Moshi resolves for
   * ReportTypeModelJson.
   */
  private val listAdapter: JsonAdapter<MutableList<ReportTypeModelJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReportTypeModelJson::class.java), emptySet(),
          "types")

  // Cached synthetic defaults constructor, looked up on first use.
  @Volatile
  private var constructorRef: Constructor<ReportCategoryModelJson>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ReportCategoryModelJson)"

  override fun fromJson(reader: JsonReader): ReportCategoryModelJson {
    var addressRequired: Boolean? = null
    var bikeNumberRequired: Boolean? = null
    var descriptionRequired: Boolean? = null
    var photoRequired: Boolean? = null
    var iconUrl: String? = null
    var id: Int? = null
    var name: String? = null
    var description: String? = null
    var types: MutableList<ReportTypeModelJson>? = null
    // Every bit starts at 1, meaning not supplied. Bit 8 (0x100) stands for types, the ninth
    // constructor parameter, and is cleared once that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          addressRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressRequired",
              "addressRequired", reader)
        }
        1 -> {
          bikeNumberRequired = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("bikeNumberRequired", "bikeNumberRequired", reader)
        }
        2 -> {
          descriptionRequired = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("descriptionRequired", "descriptionRequired", reader)
        }
        3 -> {
          photoRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photoRequired",
              "photoRequired", reader)
        }
        4 -> {
          iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl", "iconUrl", reader)
        }
        5 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        6 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        7 -> {
          description = nullableStringAdapter.fromJson(reader)
          // description is an unbound (nullable) field, so it doesn't affect the mask!
        }
        8 -> {
          // No null check here: a JSON null for types is kept as null and still clears the bit, so
          // it counts as supplied.
          types = listAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffeff is -1 with only bit 8 cleared, meaning types was present. For example, an object
    // without types leaves mask0 at -1, so the reflective branch runs.
    return if (mask0 == 0xfffffeff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ReportCategoryModelJson(
        addressRequired = addressRequired ?: throw Util.missingProperty("addressRequired", "addressRequired",
            reader),
        bikeNumberRequired = bikeNumberRequired ?:
            throw Util.missingProperty("bikeNumberRequired", "bikeNumberRequired", reader),
        descriptionRequired = descriptionRequired ?:
            throw Util.missingProperty("descriptionRequired", "descriptionRequired", reader),
        photoRequired = photoRequired ?: throw Util.missingProperty("photoRequired", "photoRequired", reader),
        iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description,
        types = types
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<ReportCategoryModelJson> = this.constructorRef
          ?: ReportCategoryModelJson::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the constructor order, then the mask and a null marker. Required fields
      // still throw missingProperty before the call. Because bit 8 is set, the constructor uses
      // its default for types instead of the null passed in. The volatile cache makes the
      // looked-up constructor visible to other threads; if two threads miss it at once, both look
      // it up.
      localConstructor.newInstance(
        addressRequired ?: throw Util.missingProperty("addressRequired", "addressRequired", reader),
        bikeNumberRequired ?: throw Util.missingProperty("bikeNumberRequired", "bikeNumberRequired", reader),
        descriptionRequired ?: throw Util.missingProperty("descriptionRequired", "descriptionRequired", reader),
        photoRequired ?: throw Util.missingProperty("photoRequired", "photoRequired", reader),
        iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
        id ?: throw Util.missingProperty("id", "id", reader),
        name ?: throw Util.missingProperty("name", "name", reader),
        description,
        types,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReportCategoryModelJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine keys are written in the same order as the options list.
    writer.beginObject()
    writer.name("addressRequired")
    booleanAdapter.toJson(writer, value_.addressRequired)
    writer.name("bikeNumberRequired")
    booleanAdapter.toJson(writer, value_.bikeNumberRequired)
    writer.name("descriptionRequired")
    booleanAdapter.toJson(writer, value_.descriptionRequired)
    writer.name("photoRequired")
    booleanAdapter.toJson(writer, value_.photoRequired)
    writer.name("iconUrl")
    stringAdapter.toJson(writer, value_.iconUrl)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    // A null description reaches the writer as a JSON null, and with Moshi's default
    // serializeNulls off the description key is left out.
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("types")
    // types goes through the list adapter, each element written by the ReportTypeModelJson
    // adapter.
    listAdapter.toJson(writer, value_.types)
    writer.endObject()
  }
}
