/*
 * Koin definition function that wraps the ChatRepository resolved from the calling scope in a new
 * MarkMessageReadUseCase on each call.
 */
package app.di;

import app.gateway.ChatRepository;
import app.mapping.MarkMessageReadUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class MarkMessageReadFactory extends Lambda<MarkMessageReadUseCase> implements Function2<Scope, ParametersHolder, MarkMessageReadUseCase> {
  public static final MarkMessageReadFactory INSTANCE = new MarkMessageReadFactory();

  public MarkMessageReadFactory() {
    super(2);
  }

  @Override
  public MarkMessageReadUseCase invoke(Scope $this$factory, ParametersHolder it) {
    // Null arguments throw here with the parameter name, before the repository lookup.
    Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // The lookup carries no qualifier and no parameters, so it uses the unqualified ChatRepository
    // definition and throws if there is none.
    return new MarkMessageReadUseCase(
      (ChatRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(ChatRepository.class), (Qualifier) null, (Function0) null));
  }
}
