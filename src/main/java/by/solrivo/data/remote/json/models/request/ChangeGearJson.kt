/*
 * Moshi request body holding one required Int under the key "gear".
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeGearJson(
    @Json(name = "gear")
    val gear: Int
)
