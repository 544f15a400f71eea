/*
 * Koin definition function that builds a HistoryItemViewModel from a RidesHolder and a
 * DateFormatter resolved from the calling scope.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.mapping.DateFormatter;
import app.mapping.RidesHolder;
import app.screens.history.HistoryItemViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class HistoryItemViewModelFactory extends Lambda<HistoryItemViewModel> implements Function2<Scope, ParametersHolder, HistoryItemViewModel> {
  public static final HistoryItemViewModelFactory INSTANCE = new HistoryItemViewModelFactory();

  public HistoryItemViewModelFactory() {
    super(2);
  }

  @Override
  public HistoryItemViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
    // A null scope or holder throws here, naming the parameter, before any lookup.
    Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
    Intrinsics.checkNotNullParameter(it, "it");
    // RidesHolder is resolved first, then DateFormatter. Both lookups pass a null qualifier and
    // null parameters, so only unqualified definitions match.
    return new HistoryItemViewModel(
      (RidesHolder) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RidesHolder.class), null, null),
      (DateFormatter) $this$viewModel.get(Reflection.getOrCreateKotlinClass(DateFormatter.class), null, null));
  }
}
