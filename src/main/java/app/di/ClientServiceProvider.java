/*
 * Returns an AreasDataSource backed by the AreasApi that the scope resolves. Only the scope is
 * used; the ParametersHolder is checked for null and then ignored.
 */
package app.di;

import app.data.remote.AreasDataSource;
import app.remote.api.AreasApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ClientServiceProvider extends Lambda<AreasDataSource> implements Function2<Scope, ParametersHolder, AreasDataSource> {
  public static final ClientServiceProvider INSTANCE = new ClientServiceProvider();

  public ClientServiceProvider() {
    super(2);
  }

  @Override
  public AreasDataSource invoke(Scope single, ParametersHolder it) {
    Intrinsics.checkNotNullParameter(single, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    // Unqualified lookup of AreasApi; if no definition exists, Koin throws and no data source is
    // created.
    return new AreasDataSource((AreasApi) single.get(Reflection.getOrCreateKotlinClass(AreasApi.class), null, null));
  }
}
