/*
 * Koin definition function that returns a new GetChatRoomMessagesUseCase around the ChatRepository
 * resolved from the calling scope.
 */
package app.di;

import app.gateway.ChatRepository;
import app.mapping.GetChatRoomMessagesUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class GetChatRoomMessagesFactory extends Lambda<GetChatRoomMessagesUseCase> implements Function2<Scope, ParametersHolder, GetChatRoomMessagesUseCase> {
  /**
   * A single stateless instance, so one object can serve as the definition for every resolution.
   */
  public static final GetChatRoomMessagesFactory INSTANCE = new GetChatRoomMessagesFactory();

  public GetChatRoomMessagesFactory() {
    super(2);
  }

  @Override
  public GetChatRoomMessagesUseCase invoke(Scope $this$factory, ParametersHolder it) {
    Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // No qualifier or parameters are passed, so the scope's unqualified ChatRepository definition
    // is used; a missing one makes the lookup throw.
    return new GetChatRoomMessagesUseCase(
      (ChatRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(ChatRepository.class), (Qualifier) null, (Function0) null));
  }
}
