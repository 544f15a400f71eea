/*
 * Builds a ReportDataSource by resolving the default ApiServiceOne from the Koin scope and passing
 * it to the constructor. The Scope and ParametersHolder are only checked for null; no call
 * arguments are read.
 */
package app.di;

import app.data.remote.ReportDataSource;
import app.remote.api.ApiServiceOne;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AuthServiceProvider extends Lambda<ReportDataSource> implements Function2<Scope, ParametersHolder, ReportDataSource> {
  public static final AuthServiceProvider INSTANCE = new AuthServiceProvider();

  public AuthServiceProvider() {
    super(2);
  }

  @Override
  public ReportDataSource invoke(Scope single, ParametersHolder it) {
    // Throws if either argument is null, so the lookup below never runs on a null scope.
    Intrinsics.checkNotNullParameter(single, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    // A null qualifier and a null parameter function ask Koin for the unqualified ApiServiceOne,
    // and Koin throws if none is declared.
    return new ReportDataSource((ApiServiceOne) single.get(Reflection.getOrCreateKotlinClass(ApiServiceOne.class), null, null));
  }
}
