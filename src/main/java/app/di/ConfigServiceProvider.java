package app.di;

import app.data.remote.SubscriptionDataSourceImpl;
import app.remote.api.ApiServiceTwo;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds SubscriptionDataSourceImpl over ApiServiceTwo. It holds no state, so INSTANCE serves
 * every resolution.
 */
public final class ConfigServiceProvider extends Lambda implements Function2<Scope, ParametersHolder, SubscriptionDataSourceImpl> {
  public static final ConfigServiceProvider INSTANCE = new ConfigServiceProvider();

  public ConfigServiceProvider() {
    super(2);
  }

  @Override
  public SubscriptionDataSourceImpl invoke(Scope single, ParametersHolder it) {
    Intrinsics.checkNotNullParameter(single, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    // Unqualified lookup; it fails when ApiServiceTwo is not registered.
    return new SubscriptionDataSourceImpl((ApiServiceTwo) single.get(Reflection.getOrCreateKotlinClass(ApiServiceTwo.class), null, null));
  }
}
