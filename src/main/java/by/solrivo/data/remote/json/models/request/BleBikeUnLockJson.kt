/*
 * Moshi request body holding one required Long under the key "timestamp".
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BleBikeUnLockJson(
  @Json(name = "timestamp")
  val timestamp: Long
)
