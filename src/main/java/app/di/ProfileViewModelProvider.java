/*
 * Supplies a new EmptyViewModel on each invoke; nothing is read from the scope or the parameters,
 * which are only checked for null.
 */
package app.di;

import app.base.EmptyViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ProfileViewModelProvider extends Lambda<EmptyViewModel> implements Function2<Scope, ParametersHolder, EmptyViewModel> {
  public static final ProfileViewModelProvider INSTANCE = new ProfileViewModelProvider();

  public ProfileViewModelProvider() {
    super(2);
  }

  @Override
  public EmptyViewModel invoke(Scope viewModel, ParametersHolder it) {
    // Both checks throw on null, even though neither value is used afterwards.
    Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
    Intrinsics.checkNotNullParameter(it, "it");
    return new EmptyViewModel();
  }
}
