/*
 * Koin definition function that builds an AreasGateway from the AreaApi and ProfileStorage it
 * resolves from the calling scope; the one stateless INSTANCE serves every call.
 */
package app.di;

import app.datasource.AreaApi;
import app.datasource.ProfileStorage;
import gateway.AreasGateway;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class AreasGatewayFactory extends Lambda<AreasGateway> implements Function2<Scope, ParametersHolder, AreasGateway> {
  public static final AreasGatewayFactory INSTANCE = new AreasGatewayFactory();

  public AreasGatewayFactory() {
    // Arity 2 matches the scope and parameter holder that Function2 takes.
    super(2);
  }

  @Override
  public AreasGateway invoke(Scope $this$single, ParametersHolder it) {
    Intrinsics.checkNotNullParameter($this$single, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    // AreaApi is resolved before ProfileStorage, both with no qualifier or parameters; if the
    // scope has no definition for either, that lookup throws and no gateway is built.
    return new AreasGateway(
      (AreaApi) $this$single.get(Reflection.getOrCreateKotlinClass(AreaApi.class), (Qualifier) null, (Function0) null),
      (ProfileStorage) $this$single.get(Reflection.getOrCreateKotlinClass(ProfileStorage.class), (Qualifier) null, (Function0) null));
  }
}
