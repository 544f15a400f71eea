/*
 * Holds one report type as a required integer id and a required name, read from matching JSON
 * keys.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ReportTypeModelJson(
    @field:Json(name = "id") public val id: Int,
    @field:Json(name = "name") public val name: String
)
