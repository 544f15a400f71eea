/*
 * Stores the chat repository passed to the constructor in a public final field, throwing a
 * NullPointerException if it is null.
 */
package app.mapping;

import app.gateway.ChatRepository;

public final class ChatService {
    public final ChatRepository chatGateway;

    public ChatService(ChatRepository chatGateway) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatGateway, "chatGateway");
        this.chatGateway = chatGateway;
    }
}
