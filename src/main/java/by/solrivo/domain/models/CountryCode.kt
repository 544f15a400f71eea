/*
 * Parcelable country entry with name, cc and code strings plus an optional, nullable mask.
 */
package by.solrivo.domain.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryCode(
    val name: String,
    val cc: String,
    val code: String,
    val mask: String?,
) : Parcelable
