/*
 * Moshi request body pairing an Int runTime with a Long timestamp, both required and non-null.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BleBikeLockJson(
  @Json(name = "runTime")
  val runTime: Int,
  @Json(name = "timestamp")
  val timestamp: Long
)
