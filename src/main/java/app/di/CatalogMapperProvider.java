/*
 * Supplies a RideAccessor built around the scope's RideRepository. invoke checks both arguments
 * for null, looks up the repository with no qualifier and no parameters, and passes it to the
 * constructor; the contents of the ParametersHolder are ignored.
 */
package app.di;

import app.gateway.RideRepository;
import app.mapping.RideAccessor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class CatalogMapperProvider extends Lambda<RideAccessor> implements Function2<Scope, ParametersHolder, RideAccessor> {
  public static final CatalogMapperProvider INSTANCE = new CatalogMapperProvider();

  public CatalogMapperProvider() {
    // Arity 2 tells Kotlin's Lambda base how many arguments invoke takes, matching Function2.
    super(2);
  }

  @Override
  public RideAccessor invoke(Scope factory, ParametersHolder it) {
    Intrinsics.checkNotNullParameter(factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // The casts to Qualifier and Function0 only pick the get overload; both values stay null.
    return new RideAccessor((RideRepository) factory.get(Reflection.getOrCreateKotlinClass(RideRepository.class), (Qualifier) null, (Function0) null));
  }
}
