package app.di;

import app.mapping.DateFormatter;
import app.mapping.RidesHolder;
import app.screens.history.HistoryItemViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds HistoryItemViewModel from RidesHolder and DateFormatter.
 */
public final class HistoryItemViewModelFactory extends Lambda implements Function2<kl.a_2, il.a_2, HistoryItemViewModel> {
  public static final HistoryItemViewModelFactory INSTANCE = new HistoryItemViewModelFactory();

  public HistoryItemViewModelFactory() {
    super(2);
  }

  @Override
  public HistoryItemViewModel invoke(kl.a_2 $this$viewModel, il.a_2 it) {
    // Null parameters throw before either lookup runs.
    Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
    Intrinsics.checkNotNullParameter(it, "it");
    // Arguments follow constructor order. Each call creates a new view model, and a mismatched
    // lookup throws at its cast.
    return new HistoryItemViewModel(
      (RidesHolder) $this$viewModel.b(Reflection.getOrCreateKotlinClass(RidesHolder.class), null, null),
      (DateFormatter) $this$viewModel.b(Reflection.getOrCreateKotlinClass(DateFormatter.class), null, null));
  }
}
