package app.di;

import android.content.Context;
import app.mapping.SubscriptionTitleProvider;
import app.mapping.TimeStringResolver;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds SubscriptionTitleProvider from a Context and a TimeStringResolver.
 */
public final class SubscriptionTitleProviderFactory extends Lambda implements Function2<kl.a_2, il.a_2, SubscriptionTitleProvider> {
  public static final SubscriptionTitleProviderFactory INSTANCE = new SubscriptionTitleProviderFactory();

  public SubscriptionTitleProviderFactory() {
    super(2);
  }

  @Override
  public SubscriptionTitleProvider invoke(kl.a_2 $this$factory, il.a_2 it) {
    // Null parameters throw before either lookup runs.
    Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // Context comes first and TimeStringResolver second, matching the constructor. Each call
    // creates a new provider, and a wrong lookup type fails at its cast.
    return new SubscriptionTitleProvider(
      (Context) $this$factory.b(Reflection.getOrCreateKotlinClass(Context.class), null, null),
      (TimeStringResolver) $this$factory.b(Reflection.getOrCreateKotlinClass(TimeStringResolver.class), null, null));
  }
}
