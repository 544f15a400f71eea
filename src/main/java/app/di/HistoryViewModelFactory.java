/*
 * Koin definition function that builds a HistoryDetailsViewModel from one HistoryListModel value
 * plus five services resolved from the calling scope. The model value is fetched first, then the
 * five lookups run in constructor order.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.history.HistoryDetailsViewModel;
import app.mapping.DateUnitFormatter;
import app.mapping.VehicleTypeIconMapper;
import app.mapping.ResourceProvider;
import app.mapping.RideLister;
import app.mapping.SubscriptionTitleProvider;
import app.params.DestructuringHelper;
import by.solrivo.domain.models.HistoryListModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.ride.VehicleObserver;

public final class HistoryViewModelFactory extends Lambda<HistoryDetailsViewModel> implements Function2<Scope, ParametersHolder, HistoryDetailsViewModel> {
  public static final HistoryViewModelFactory INSTANCE = new HistoryViewModelFactory();

  public HistoryViewModelFactory() {
    super(2);
  }

  @Override
  public HistoryDetailsViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
    // DestructuringHelper.firstComponent receives the scope and holder with their names. Its
    // result is cast to HistoryListModel, so a value of another class throws ClassCastException
    // here.
    HistoryListModel historyListModel = (HistoryListModel) DestructuringHelper.firstComponent($this$viewModel, "$this$viewModel", it, "$dstr$historyListModel");
    // The five lookups pass no qualifier and no parameters, and any type the scope cannot resolve
    // throws before the view model is created.
    return new HistoryDetailsViewModel(historyListModel,
      (RideLister) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RideLister.class), null, null),
      (VehicleTypeIconMapper) $this$viewModel.get(Reflection.getOrCreateKotlinClass(VehicleTypeIconMapper.class), null, null),
      (DateUnitFormatter) $this$viewModel.get(Reflection.getOrCreateKotlinClass(DateUnitFormatter.class), null, null),
      (ResourceProvider) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, null),
      (SubscriptionTitleProvider) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionTitleProvider.class), null, null));
  }
}
