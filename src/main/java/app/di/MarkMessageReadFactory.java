package app.di;

import app.gateway.ChatRepository;
import app.mapping.MarkMessageReadUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds MarkMessageReadUseCase around the ChatRepository it looks up.
 */
public final class MarkMessageReadFactory extends Lambda implements Function2<kl.a_2, il.a_2, MarkMessageReadUseCase> {
  public static final MarkMessageReadFactory INSTANCE = new MarkMessageReadFactory();

  public MarkMessageReadFactory() {
    super(2);
  }

  @Override
  public MarkMessageReadUseCase invoke(kl.a_2 $this$factory, il.a_2 it) {
    // Both parameters are checked first. it plays no other part.
    Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // Each call creates a new use case. A mismatched type fails at the cast.
    return new MarkMessageReadUseCase(
      (ChatRepository) $this$factory.b(Reflection.getOrCreateKotlinClass(ChatRepository.class), null, null));
  }
}
