/*
 * Holds one chat message as a Parcelable value, where only the sender may be null.
 */
package by.solrivo.domain.models

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatMessageModel(
    val chatId:Long,
    val created:Date,
    val id:Long,
    val read:Boolean,
    val sender:ChatMessageSenderModel?,
    val text:String,
    val type: MessageType
) : Parcelable
