package app.di;

import app.ui.history.RideHistoryFragment;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies a new RideHistoryFragment that takes no dependencies.
 */
public final class RideHistoryViewModelFactory extends Lambda implements Function2<kl.a_2, il.a_2, RideHistoryFragment> {
  public static final RideHistoryViewModelFactory INSTANCE = new RideHistoryViewModelFactory();

  public RideHistoryViewModelFactory() {
    super(2);
  }

  @Override
  public RideHistoryFragment invoke(kl.a_2 $this$viewModel, il.a_2 it) {
    // Both parameters are only null-checked. Neither feeds into the result.
    Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
    Intrinsics.checkNotNullParameter(it, "it");
    return new RideHistoryFragment();
  }
}
