/*
 * Builds a CountriesGateway from two scope dependencies, CountryCodeApi and then CartApi, passed
 * in that order. The ParametersHolder is checked for null and otherwise ignored.
 */
package app.di;

import app.datasource.CartApi;
import app.datasource.CountryCodeApi;
import gateway.CountriesGateway;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class ReportRepositoryProvider extends Lambda<CountriesGateway> implements Function2<Scope, ParametersHolder, CountriesGateway> {
  public static final ReportRepositoryProvider INSTANCE = new ReportRepositoryProvider();

  public ReportRepositoryProvider() {
    super(2);
  }

  @Override
  public CountriesGateway invoke(Scope single, ParametersHolder it) {
    Intrinsics.checkNotNullParameter(single, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    // Java evaluates the two get calls left to right, so a missing CountryCodeApi fails before
    // CartApi is requested.
    return new CountriesGateway((CountryCodeApi) single.get(Reflection.getOrCreateKotlinClass(CountryCodeApi.class), (Qualifier) null, (Function0) null), (CartApi) single.get(Reflection.getOrCreateKotlinClass(CartApi.class), (Qualifier) null, (Function0) null));
  }
}
