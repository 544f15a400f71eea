/*
 * Koin definition function that does nothing but null-check its two arguments and construct the
 * view model; it reads neither the scope nor the holder.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.ui.history.RideHistoryViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies a new RideHistoryViewModel that takes no dependencies.
 */
public final class RideHistoryViewModelFactory extends Lambda<RideHistoryViewModel> implements Function2<Scope, ParametersHolder, RideHistoryViewModel> {
  public static final RideHistoryViewModelFactory INSTANCE = new RideHistoryViewModelFactory();

  public RideHistoryViewModelFactory() {
    super(2);
  }

  @Override
  public RideHistoryViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
    Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
    // A null scope or holder throws here, naming the parameter, so no view model is built.
    Intrinsics.checkNotNullParameter(it, "it");
    return new RideHistoryViewModel();
  }
}
