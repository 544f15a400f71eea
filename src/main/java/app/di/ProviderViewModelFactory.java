package app.di;

import app.email.EmailViewModel;
import app.mapping.UserProvider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds EmailViewModel around the UserProvider it looks up.
 */
public final class ProviderViewModelFactory extends Lambda implements Function2<kl.a_2, il.a_2, EmailViewModel> {
  public static final ProviderViewModelFactory INSTANCE = new ProviderViewModelFactory();

  public ProviderViewModelFactory() {
    super(2);
  }

  @Override
  public EmailViewModel invoke(kl.a_2 $this$viewModel, il.a_2 it) {
    // A null receiver or argument throws before the lookup.
    Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
    Intrinsics.checkNotNullParameter(it, "it");
    // Each call creates a new view model. A wrong lookup type fails at the cast.
    return new EmailViewModel(
      (UserProvider) $this$viewModel.b(Reflection.getOrCreateKotlinClass(UserProvider.class), null, null));
  }
}
