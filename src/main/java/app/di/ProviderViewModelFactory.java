/*
 * Koin definition function that builds an EmailViewModel around the UserProvider resolved from the
 * calling scope.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.email.EmailViewModel;
import app.mapping.UserProvider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ProviderViewModelFactory extends Lambda<EmailViewModel> implements Function2<Scope, ParametersHolder, EmailViewModel> {
  public static final ProviderViewModelFactory INSTANCE = new ProviderViewModelFactory();

  public ProviderViewModelFactory() {
    super(2);
  }

  @Override
  public EmailViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
    // A null scope or holder throws here, naming the parameter.
    Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
    Intrinsics.checkNotNullParameter(it, "it");
    // The UserProvider lookup uses no qualifier or parameters and throws if the scope has no
    // definition for it.
    return new EmailViewModel(
      (UserProvider) $this$viewModel.get(Reflection.getOrCreateKotlinClass(UserProvider.class), null, null));
  }
}
