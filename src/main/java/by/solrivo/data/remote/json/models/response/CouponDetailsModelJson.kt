/*
 * Describes one coupon record; couponId, couponName, id and type are required, while amount and
 * subscriptionId may be null or absent in the JSON.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponDetailsModelJson(
    @Json(name = "amount")
    val amount: Float?,
    @Json(name = "couponId")
    val couponId: Int,
    @Json(name = "couponName")
    val couponName: String,
    @Json(name = "id")
    val id: Int,
    @Json(name = "subscriptionId")
    val subscriptionId: Int?,
    @Json(name = "type")
    val type: String,
)
