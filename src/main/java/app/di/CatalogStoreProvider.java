/*
 * Yields a CountryUseCase wired to the CountryCodeRepository taken from the current Koin scope.
 * Control runs from the null checks to a single repository lookup and then to the constructor.
 */
package app.di;

import app.gateway.CountryCodeRepository;
import app.mapping.CountryUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class CatalogStoreProvider extends Lambda<CountryUseCase> implements Function2<Scope, ParametersHolder, CountryUseCase> {
  public static final CatalogStoreProvider INSTANCE = new CatalogStoreProvider();

  public CatalogStoreProvider() {
    super(2);
  }

  @Override
  public CountryUseCase invoke(Scope factory, ParametersHolder it) {
    // Both parameters must be non-null; Kotlin's check throws at once otherwise and names the
    // parameter.
    Intrinsics.checkNotNullParameter(factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // The lookup uses the class alone as its key, with no qualifier and no injected parameters.
    return new CountryUseCase((CountryCodeRepository) factory.get(Reflection.getOrCreateKotlinClass(CountryCodeRepository.class), (Qualifier) null, (Function0) null));
  }
}
