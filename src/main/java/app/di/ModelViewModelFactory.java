/*
 * Koin definition function that returns a new PromotionsBaseViewModel on each call, taking nothing
 * from the scope or the parameter holder.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.promotions.base.PromotionsBaseViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModelViewModelFactory extends Lambda<PromotionsBaseViewModel> implements Function2<Scope, ParametersHolder, PromotionsBaseViewModel> {
  public static final ModelViewModelFactory INSTANCE = new ModelViewModelFactory();

  public ModelViewModelFactory() {
    super(2);
  }

  @Override
  public PromotionsBaseViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
    // The scope and holder are only null-checked; a null one throws, naming the parameter.
    Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
    Intrinsics.checkNotNullParameter(it, "it");
    return new PromotionsBaseViewModel();
  }
}
