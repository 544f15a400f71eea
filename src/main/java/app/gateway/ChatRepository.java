/*
 * Chat access. Suspend calls load a room's messages, send a message and mark one read, each keyed
 * by a long chat id. observeMessages returns a LiveData that carries one ChatMessageModel at a
 * time.
 */
package app.gateway;

import kotlin.coroutines.Continuation;

public interface ChatRepository {

    public abstract java.lang.Object getChatRoomMessages(long chatId, Continuation<? super java.util.List<by.solrivo.domain.models.ChatMessageModel>> continuation) ;

    public abstract androidx.lifecycle.LiveData<by.solrivo.domain.models.ChatMessageModel> observeMessages() ;

    /**
     * Returns a ChatMessageModel, the same type the room history and observeMessages carry.
     */
    public abstract java.lang.Object sendMessage(long chatId, by.solrivo.domain.models.SendMessageModel message, Continuation<? super by.solrivo.domain.models.ChatMessageModel> continuation) ;

    public abstract java.lang.Object markAsRead(long chatId, long messageId, Continuation<? super kotlin.Unit> continuation) ;
}
