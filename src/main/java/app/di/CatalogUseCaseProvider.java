/*
 * Builds a CatalogUseCase from the ProfileRepository held in the scope. The ParametersHolder
 * passed by Koin is checked for null and otherwise unused, so callers need not supply any
 * parameters.
 */
package app.di;

import app.gateway.ProfileRepository;
import app.mapping.CatalogUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class CatalogUseCaseProvider extends Lambda<CatalogUseCase> implements Function2<Scope, ParametersHolder, CatalogUseCase> {
  public static final CatalogUseCaseProvider INSTANCE = new CatalogUseCaseProvider();

  public CatalogUseCaseProvider() {
    super(2);
  }

  @Override
  public CatalogUseCase invoke(Scope factory, ParametersHolder it) {
    Intrinsics.checkNotNullParameter(factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // The repository is resolved each time invoke runs; whether it is a shared instance depends on
    // how ProfileRepository is declared in the scope.
    return new CatalogUseCase((ProfileRepository) factory.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), (Qualifier) null, (Function0) null));
  }
}
