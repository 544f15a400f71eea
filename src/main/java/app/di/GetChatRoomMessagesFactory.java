package app.di;

import app.gateway.ChatRepository;
import app.mapping.GetChatRoomMessagesUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds GetChatRoomMessagesUseCase around the ChatRepository it looks up.
 */
public final class GetChatRoomMessagesFactory extends Lambda implements Function2<kl.a_2, il.a_2, GetChatRoomMessagesUseCase> {
  public static final GetChatRoomMessagesFactory INSTANCE = new GetChatRoomMessagesFactory();

  public GetChatRoomMessagesFactory() {
    super(2);
  }

  @Override
  public GetChatRoomMessagesUseCase invoke(kl.a_2 $this$factory, il.a_2 it) {
    // Both parameters are checked before the lookup. it is not used otherwise.
    Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // Each call creates a new use case. The cast throws if the lookup returns another type.
    return new GetChatRoomMessagesUseCase(
      (ChatRepository) $this$factory.b(Reflection.getOrCreateKotlinClass(ChatRepository.class), null, null));
  }
}
