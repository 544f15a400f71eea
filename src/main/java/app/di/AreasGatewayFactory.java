package app.di;

import app.datasource.AreaApi;
import app.datasource.ProfileStorage;
import gateway.AreasGateway;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds AreasGateway from AreaApi and ProfileStorage, in constructor order.
 */
public final class AreasGatewayFactory extends Lambda implements Function2<kl.a_2, il.a_2, AreasGateway> {
  public static final AreasGatewayFactory INSTANCE = new AreasGatewayFactory();

  public AreasGatewayFactory() {
    super(2);
  }

  @Override
  public AreasGateway invoke(kl.a_2 $this$single, il.a_2 it) {
    // A null receiver or argument throws before either lookup.
    Intrinsics.checkNotNullParameter($this$single, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    // Each call creates a new gateway. A wrong type at either lookup fails at its cast.
    return new AreasGateway(
      (AreaApi) $this$single.b(Reflection.getOrCreateKotlinClass(AreaApi.class), null, null),
      (ProfileStorage) $this$single.b(Reflection.getOrCreateKotlinClass(ProfileStorage.class), null, null));
  }
}
