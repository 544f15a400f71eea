/*
 * Koin definition function that builds a SubscriptionTitleProvider from an Android Context and a
 * TimeStringResolver, both resolved from the calling scope.
 */
package app.di;

import android.content.Context;
import app.mapping.SubscriptionTitleProvider;
import app.mapping.TimeStringResolver;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class SubscriptionTitleProviderFactory extends Lambda<SubscriptionTitleProvider> implements Function2<Scope, ParametersHolder, SubscriptionTitleProvider> {
  public static final SubscriptionTitleProviderFactory INSTANCE = new SubscriptionTitleProviderFactory();

  public SubscriptionTitleProviderFactory() {
    super(2);
  }

  @Override
  public SubscriptionTitleProvider invoke(Scope $this$factory, ParametersHolder it) {
    // Null arguments throw here, naming the parameter, before either lookup.
    Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // Context is looked up like any other class, so the scope needs an unqualified definition of
    // Context itself. Context is resolved before TimeStringResolver, and if either is missing,
    // that lookup throws.
    return new SubscriptionTitleProvider(
      (Context) $this$factory.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, (Function0) null),
      (TimeStringResolver) $this$factory.get(Reflection.getOrCreateKotlinClass(TimeStringResolver.class), (Qualifier) null, (Function0) null));
  }
}
