/*
 * Declares chat calls keyed by a long chat id. Sending, fetching and marking messages read are
 * suspend-style calls that take a token. observeNewChatMessage is a plain LiveData that needs no
 * token or chat id.
 */
package app.datasource;

import androidx.lifecycle.LiveData;

import by.solrivo.data.remote.json.models.request.ChatMessageReqJson;
import by.solrivo.data.remote.json.models.response.ChatMessageModelJson;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ChatApi {
    Object sendChatMessage(String token, long chatId, ChatMessageReqJson chatMessageReqJson, Continuation<? super ChatMessageModelJson> continuation);

    Object getChatMessages(String token, long chatId, Continuation<? super List<ChatMessageModelJson>> continuation);

    /**
     * Takes a message id alongside the chat id and resolves to Unit.
     */
    Object markChatMessagesRead(String token, long chatId, long messageId, Continuation<? super Unit> continuation);

    /**
     * Not a suspend call: the LiveData is returned directly, so it can be observed without a
     * coroutine.
     */
    LiveData<ChatMessageModelJson> observeNewChatMessage();
}
