/*
 * Holds a chat repository in a public final field; it has no methods.
 */
package app.mapping;

import app.gateway.ChatRepository;

public final class ChatUseCase {
    public final ChatRepository chatGateway;

    public ChatUseCase(ChatRepository chatGateway) {
        this.chatGateway = chatGateway;
    }
}
