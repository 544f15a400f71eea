/*
 * Holds a JSON object whose five string properties are all nullable and have no defaults, so any
 * of them may be null or missing when parsed; status and timestamp are kept as raw strings.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiErrorModelJson(
    @Json(name = "debugMessage")
    val debugMessage: String?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "reasonCode")
    val reasonCode: String?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "timestamp")
    val timestamp: String?
)
