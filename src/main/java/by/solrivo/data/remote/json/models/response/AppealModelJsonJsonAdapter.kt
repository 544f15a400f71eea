/*
 * Reads and writes AppealModelJson, including the one property that has a default value. fromJson
 * scans keys into nullable locals and uses mask0 to record whether firstMessage appeared. If it
 * did, the data-class constructor is called directly. If not, Kotlin's defaults constructor is
 * looked up once by reflection, cached in constructorRef, and called with the mask so that the
 * class supplies the default itself. Either way, required properties throw on a JSON null or when
 * absent. toJson writes all nine keys in declaration order.
 */
package by.solrivo.data.remote.json.models.response

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AppealModelJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppealModelJson>() {
  /**
   * This key order fixes the selectName indices 0 to 8 used in fromJson, which also match the
   * constructor's parameter order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "chatId",
      "firstMessage", "id", "isOpen", "messagesCount", "starsCount", "title", "unread")

  /**
   * Adapters for primitive types back the non-null numeric and boolean fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "categoryId")

  /**
   * One long adapter serves chatId, id and messagesCount alike.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "chatId")

  /**
   * A separate nullable String adapter handles firstMessage, while stringAdapter below handles the
   * non-null title.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstMessage")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isOpen")

  /**
   * The boxed Int type lets starsCount read a JSON null as null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "starsCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Volatile, so a constructor cached by one thread is visible to others. A race only repeats the
   * lookup, which finds the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<AppealModelJson>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AppealModelJson").append(')') }

  public override fun fromJson(reader: JsonReader): AppealModelJson {
    var _reader = reader
    var categoryId: Int? = null
    var chatId: Long? = null
    var firstMessage: String? = null
    var id: Long? = null
    var isOpen: Boolean? = null
    var messagesCount: Long? = null
    var starsCount: Int? = null
    var title: String? = null
    var unread: Boolean? = null
    // A set bit i means parameter i should take its default. Starting at -1 sets every bit, and
    // only bit 2 (firstMessage) is ever cleared.
    var mask0 = -1
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // For required fields a JSON null throws at once, and a later duplicate key overwrites the
        // earlier value.
        0 -> categoryId = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("categoryId", "categoryId", _reader)
        1 -> chatId = longAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("chatId", "chatId",
            _reader)
        2 -> {
          // An explicit JSON null is stored as null and still counts as supplied, so it overrides
          // the empty-string default.
          firstMessage = nullableStringAdapter.fromJson(_reader)
          // Clears bit 2: -1 and 0xfffffffb gives 0xfffffffb, recording that firstMessage was
          // present.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> id = longAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("id", "id", _reader)
        4 -> isOpen = booleanAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("isOpen",
            "isOpen", _reader)
        5 -> messagesCount = longAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("messagesCount",
            "messagesCount", _reader)
        // starsCount has no default and no check, so an absent key and a JSON null both give null.
        6 -> starsCount = nullableIntAdapter.fromJson(_reader)
        7 -> title = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("title", "title",
            _reader)
        8 -> unread = booleanAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("unread", "unread",
            _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Equal to 0xfffffffb exactly when the firstMessage key was read. For example,
    // {"firstMessage":null,...} takes this branch and keeps null, while omitting the key takes the
    // reflective path below.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AppealModelJson(
          categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", _reader),
          chatId = chatId ?: throw Util.missingProperty("chatId", "chatId", _reader),
          firstMessage = firstMessage,
          id = id ?: throw Util.missingProperty("id", "id", _reader),
          isOpen = isOpen ?: throw Util.missingProperty("isOpen", "isOpen", _reader),
          messagesCount = messagesCount ?: throw Util.missingProperty("messagesCount", "messagesCount", _reader),
          starsCount = starsCount,
          title = title ?: throw Util.missingProperty("title", "title", _reader),
          unread = unread ?: throw Util.missingProperty("unread", "unread", _reader)
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    var localConstructor: Constructor<AppealModelJson>? = this.constructorRef
    // Only the first use pays for the reflective lookup; later calls reuse the cached constructor.
    if (localConstructor == null) {
      // The parameter types mirror the nine properties in order, followed by the Int mask and the
      // DefaultConstructorMarker that Kotlin's defaults constructor takes.
      localConstructor = AppealModelJson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
      this.constructorRef = localConstructor
    }
    // Always null here, since this path runs only when the key was absent; the mask tells the
    // constructor to replace it with the empty-string default.
    val localFirstMessage = firstMessage
    // Required properties are checked the same way as on the direct path, so a missing title still
    // throws before the constructor runs. The marker argument is passed as null.
    return localConstructor.newInstance(
        categoryId ?: throw Util.missingProperty("categoryId", "categoryId", _reader),
        chatId ?: throw Util.missingProperty("chatId", "chatId", _reader), localFirstMessage,
        id ?: throw Util.missingProperty("id", "id", _reader), isOpen ?:
            throw Util.missingProperty("isOpen", "isOpen", _reader), messagesCount ?:
            throw Util.missingProperty("messagesCount", "messagesCount", _reader), starsCount,
        title ?: throw Util.missingProperty("title", "title", _reader), unread ?:
            throw Util.missingProperty("unread", "unread", _reader),
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AppealModelJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine keys are written in declaration order, whether or not a value is null.
    writer.beginObject()
    writer.name("categoryId")
    intAdapter.toJson(writer, value_.categoryId)
    writer.name("chatId")
    longAdapter.toJson(writer, value_.chatId)
    writer.name("firstMessage")
    // firstMessage and starsCount go through the nullable adapters because either may hold null.
    nullableStringAdapter.toJson(writer, value_.firstMessage)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("isOpen")
    booleanAdapter.toJson(writer, value_.isOpen)
    writer.name("messagesCount")
    longAdapter.toJson(writer, value_.messagesCount)
    writer.name("starsCount")
    nullableIntAdapter.toJson(writer, value_.starsCount)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("unread")
    booleanAdapter.toJson(writer, value_.unread)
    writer.endObject()
  }
}
