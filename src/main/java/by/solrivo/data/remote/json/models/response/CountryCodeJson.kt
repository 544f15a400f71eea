/*
 * Holds one country entry; name, cc and code must be present and non-null in the JSON, while mask
 * may be null or absent.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryCodeJson(
    @Json(name = "name")
    val name: String,
    @Json(name = "cc")
    val cc: String,
    @Json(name = "code")
    val code: String,
    @Json(name = "mask")
    val mask: String?,
)
