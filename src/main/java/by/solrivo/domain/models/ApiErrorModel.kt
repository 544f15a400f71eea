/*
 * Holds five nullable error fields, including a timestamp, as a Parcelable value.
 */
package by.solrivo.domain.models

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApiErrorModel(
    val debugMessage: String?,
    val message: String?,
    val reasonCode: String?,
    val status: String?,
    val timestamp: Date?
) : Parcelable
