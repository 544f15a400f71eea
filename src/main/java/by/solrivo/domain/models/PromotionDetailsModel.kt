/*
 * Holds promotion details; @Parcelize generates the parcel code from the constructor, and title
 * alone is a mutable var.
 */
package by.solrivo.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class PromotionDetailsModel(
    val city: String?,
    val description: String?,
    val endDate: Date,
    val startDate: Date,
    val id: Int,
    val imageUrl: String?,
    val partnerName: String,
    var title: String,
    val type: PromotionType
): Parcelable
