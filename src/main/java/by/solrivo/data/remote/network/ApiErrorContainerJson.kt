/*
 * Wraps the error body of an API response, whose single required field "apierror" holds an
 * ApiErrorJson.
 */
package by.solrivo.data.remote.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiErrorContainerJson(
	@Json(name = "apierror")
	val apierror: ApiErrorJson
)
