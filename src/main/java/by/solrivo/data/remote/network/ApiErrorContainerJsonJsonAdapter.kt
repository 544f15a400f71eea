/*
 * Reads and writes ApiErrorContainerJson by finding the "apierror" field and delegating its
 * contents to the ApiErrorJson adapter that Moshi provides. Any other fields in the object are
 * skipped.
 */
package by.solrivo.data.remote.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiErrorContainerJsonJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ApiErrorContainerJson>() {
	private val options: JsonReader.Options = JsonReader.Options.of("apierror")

	private val apierrorAdapter: JsonAdapter<ApiErrorJson> = moshi.adapter(ApiErrorJson::class.java,
			emptySet(), "apierror")

	override fun toString(): String = "GeneratedJsonAdapter(ApiErrorContainerJson)"

	override fun fromJson(reader: JsonReader): ApiErrorContainerJson {
		var apierror: ApiErrorJson? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A JSON null here fails right away; if the field is missing entirely, the check
				// after endObject throws instead.
				0 -> apierror = apierrorAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("apierror", "apierror", reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// endObject must run before the object is built, so the reader has consumed the closing
		// brace even when the object holds only skipped fields.
		return ApiErrorContainerJson(apierror = apierror ?: throw Util.missingProperty("apierror",
				"apierror", reader))
	}

	override fun toJson(writer: JsonWriter, value: ApiErrorContainerJson?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("apierror")
		apierrorAdapter.toJson(writer, value.apierror)
		writer.endObject()
	}
}
