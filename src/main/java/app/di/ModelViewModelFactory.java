package app.di;

import app.promotions.base.PromotionsBaseViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies a new PromotionsBaseViewModel that takes no dependencies.
 */
public final class ModelViewModelFactory extends Lambda implements Function2<kl.a_2, il.a_2, PromotionsBaseViewModel> {
  public static final ModelViewModelFactory INSTANCE = new ModelViewModelFactory();

  public ModelViewModelFactory() {
    super(2);
  }

  @Override
  public PromotionsBaseViewModel invoke(kl.a_2 $this$viewModel, il.a_2 it) {
    // Both parameters are only null-checked. Neither is used to build the result.
    Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
    Intrinsics.checkNotNullParameter(it, "it");
    return new PromotionsBaseViewModel();
  }
}
