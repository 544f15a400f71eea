/*
 * Holds a message sender's id, name and avatar URL for parceling.
 */
package by.solrivo.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatMessageSenderModel(
    val avatarUrl:String,
    val id:Int,
    val name:String

) : Parcelable
