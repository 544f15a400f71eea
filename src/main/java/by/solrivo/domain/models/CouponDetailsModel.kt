/*
 * Parcelable coupon details with ids, a name and a CouponDetailsType; amount and subscription id
 * may be null.
 */
package by.solrivo.domain.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CouponDetailsModel(
    val id: Int,
    val amount: Float?,
    val couponId: Int,
    val couponName: String,
    val subscriptionId: Int?,
    val type: CouponDetailsType,
) : Parcelable
