/*
 * Returns a new RideSettingsFragment each time invoke runs. No dependencies come from the scope,
 * and the arguments are only checked for null.
 */
package app.di;

import app.ui.settings.RideSettingsFragment;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class StatisticsViewModelProvider extends Lambda<RideSettingsFragment> implements Function2<Scope, ParametersHolder, RideSettingsFragment> {
  public static final StatisticsViewModelProvider INSTANCE = new StatisticsViewModelProvider();

  public StatisticsViewModelProvider() {
    super(2);
  }

  @Override
  public RideSettingsFragment invoke(Scope viewModel, ParametersHolder it) {
    Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
    Intrinsics.checkNotNullParameter(it, "it");
    // The fragment receives nothing from the scope or the parameters here.
    return new RideSettingsFragment();
  }
}
