/*
 * Holds a summary of one appeal, linked to its chat by chatId, as a Parcelable value.
 */
package by.solrivo.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppealModel(
    val categoryId: Int,
    val chatId: Long,
    val firstMessage: String,
    val id: Long,
    val isOpen: Boolean,
    val messagesCount: Long,
    val starsCount: Int,
    val title: String,
    val unread: Boolean
) : Parcelable
