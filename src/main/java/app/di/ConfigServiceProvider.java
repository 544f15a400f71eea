/*
 * Wires a SubscriptionDataSource to the ApiServiceTwo resolved from the Koin scope. Both
 * parameters are checked for null, and the parameter holder is never read.
 */
package app.di;

import by.solrivo.data.remote.SubscriptionDataSource;
import app.remote.api.ApiServiceTwo;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds SubscriptionDataSource over ApiServiceTwo. It holds no state, so INSTANCE serves
 * every resolution.
 */
public final class ConfigServiceProvider extends Lambda<SubscriptionDataSource> implements Function2<Scope, ParametersHolder, SubscriptionDataSource> {
  public static final ConfigServiceProvider INSTANCE = new ConfigServiceProvider();

  public ConfigServiceProvider() {
    // Passes arity 2 to Kotlin's Lambda, the number of arguments invoke takes.
    super(2);
  }

  @Override
  public SubscriptionDataSource invoke(Scope single, ParametersHolder it) {
    // Both checks throw on null before the lookup runs.
    Intrinsics.checkNotNullParameter(single, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    // With no qualifier and no parameters, Koin looks up the default ApiServiceTwo definition.
    return new SubscriptionDataSource((ApiServiceTwo) single.get(Reflection.getOrCreateKotlinClass(ApiServiceTwo.class), null, null));
  }
}
