/*
 * Carries the details of an API error. Timestamp, status and message are all kept as required
 * strings, while reasonCode may be null.
 */
package by.solrivo.data.remote.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiErrorJson(
	@Json(name = "timestamp")
	val timestamp: String,
	@Json(name = "status")
	val status: String,
	@Json(name = "message")
	val message: String,
	@Json(name = "reasonCode")
	val reasonCode: String?
)
