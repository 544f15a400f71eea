/*
 * Koin definition function that returns a new CountryReader wrapped around the
 * CountryCodeRepository resolved from the calling scope.
 */
package app.di;

import app.gateway.CountryCodeRepository;
import app.mapping.CountryReader;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class CountryReaderFactory extends Lambda<CountryReader> implements Function2<Scope, ParametersHolder, CountryReader> {
  public static final CountryReaderFactory INSTANCE = new CountryReaderFactory();

  public CountryReaderFactory() {
    super(2);
  }

  @Override
  public CountryReader invoke(Scope $this$factory, ParametersHolder it) {
    // Both arguments are checked first; a null one throws with the parameter name in the message
    // before any lookup runs.
    Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // The repository lookup uses no qualifier and no parameters, and throws if the scope has no
    // CountryCodeRepository definition.
    return new CountryReader(
            (CountryCodeRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(CountryCodeRepository.class), (Qualifier) null, (Function0) null));
  }
}
