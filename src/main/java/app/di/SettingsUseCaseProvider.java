/*
 * Creates a HasActivePromotionsUseCase from the PromotionRepository resolved in the scope. Nothing
 * from the ParametersHolder is used beyond the null check.
 */
package app.di;

import app.gateway.PromotionRepository;
import app.mapping.HasActivePromotionsUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class SettingsUseCaseProvider extends Lambda<HasActivePromotionsUseCase> implements Function2<Scope, ParametersHolder, HasActivePromotionsUseCase> {
  public static final SettingsUseCaseProvider INSTANCE = new SettingsUseCaseProvider();

  public SettingsUseCaseProvider() {
    super(2);
  }

  @Override
  public HasActivePromotionsUseCase invoke(Scope factory, ParametersHolder it) {
    // Throws on a null receiver or parameters before any lookup, naming the parameter.
    Intrinsics.checkNotNullParameter(factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // Null qualifier and null parameter function: Koin returns the default PromotionRepository or
    // throws if none is declared.
    return new HasActivePromotionsUseCase((PromotionRepository) factory.get(Reflection.getOrCreateKotlinClass(PromotionRepository.class), (Qualifier) null, (Function0) null));
  }
}
