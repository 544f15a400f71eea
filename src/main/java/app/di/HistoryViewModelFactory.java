package app.di;

import app.history.HistoryDetailsViewModel;
import app.mapping.DateUnitFormatter;
import app.mapping.PriceUnitTypeProvider;
import app.mapping.ResourceProvider;
import app.mapping.RideLister;
import app.mapping.SubscriptionTitleProvider;
import app.ride.VehicleObserver;
import by.solrivo.domain.models.HistoryListModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds HistoryDetailsViewModel from one passed-in model plus five looked-up dependencies.
 */
public final class HistoryViewModelFactory extends Lambda implements Function2<kl.a_2, il.a_2, HistoryDetailsViewModel> {
  public static final HistoryViewModelFactory INSTANCE = new HistoryViewModelFactory();

  public HistoryViewModelFactory() {
    super(2);
  }

  @Override
  public HistoryDetailsViewModel invoke(kl.a_2 $this$viewModel, il.a_2 it) {
    // The history model is obtained from it through awaitResult, not looked up by type. The cast
    // throws if the result is not a HistoryListModel.
    HistoryListModel historyListModel = (HistoryListModel) VehicleObserver.awaitResult($this$viewModel, "$this$viewModel", it, "$dstr$historyListModel");
    // The history model goes first, then the five lookups in constructor order. Each call creates
    // a new view model.
    return new HistoryDetailsViewModel(historyListModel,
      (RideLister) $this$viewModel.b(Reflection.getOrCreateKotlinClass(RideLister.class), null, null),
      (PriceUnitTypeProvider) $this$viewModel.b(Reflection.getOrCreateKotlinClass(PriceUnitTypeProvider.class), null, null),
      (DateUnitFormatter) $this$viewModel.b(Reflection.getOrCreateKotlinClass(DateUnitFormatter.class), null, null),
      (ResourceProvider) $this$viewModel.b(Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, null),
      (SubscriptionTitleProvider) $this$viewModel.b(Reflection.getOrCreateKotlinClass(SubscriptionTitleProvider.class), null, null));
  }
}
