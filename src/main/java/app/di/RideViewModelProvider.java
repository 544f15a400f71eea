/*
 * Builds a PenaltiesListViewModel for one ride id taken from the caller's parameters, with
 * RideListUseCase and DateFormatter from the scope.
 */
package app.di;

import app.mapping.DateFormatter;
import app.mapping.RideListUseCase;
import app.params.DestructuringHelper;
import app.penalties2.PenaltiesListViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class RideViewModelProvider extends Lambda<PenaltiesListViewModel> implements Function2<Scope, ParametersHolder, PenaltiesListViewModel> {
  public static final RideViewModelProvider INSTANCE = new RideViewModelProvider();

  public RideViewModelProvider() {
    super(2);
  }

  @Override
  public PenaltiesListViewModel invoke(Scope viewModel, ParametersHolder params) {
    // Casting to Number accepts any boxed numeric type, so an Integer 7 becomes 7L. A Double 7.9
    // is truncated to 7L by longValue, and a null first component throws NullPointerException at
    // longValue.
    long rideId = ((Number) DestructuringHelper.firstComponent(viewModel, "$this$viewModel", params, "$dstr$rideId")).longValue();
    return new PenaltiesListViewModel(rideId, (RideListUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(RideListUseCase.class), null, null), (DateFormatter) viewModel.get(Reflection.getOrCreateKotlinClass(DateFormatter.class), null, null));
  }
}
