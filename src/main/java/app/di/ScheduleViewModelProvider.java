/*
 * Makes a ReportListViewModel from three scope dependencies, ReportDetailStore, ReportObserver and
 * ReportSender, resolved in constructor order. No caller parameters are read; both arguments are
 * only checked for null.
 */
package app.di;

import app.mapping.ReportDetailStore;
import app.mapping.ReportObserver;
import app.mapping.ReportSender;
import reports.ReportListViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ScheduleViewModelProvider extends Lambda<ReportListViewModel> implements Function2<Scope, ParametersHolder, ReportListViewModel> {
  public static final ScheduleViewModelProvider INSTANCE = new ScheduleViewModelProvider();

  public ScheduleViewModelProvider() {
    super(2);
  }

  @Override
  public ReportListViewModel invoke(Scope viewModel, ParametersHolder it) {
    Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
    Intrinsics.checkNotNullParameter(it, "it");
    // The three lookups run left to right, so the first missing definition is the one reported;
    // the same three types also feed ReportFormViewModel and ReportDetailViewModel in this
    // package.
    return new ReportListViewModel((ReportDetailStore) viewModel.get(Reflection.getOrCreateKotlinClass(ReportDetailStore.class), null, null), (ReportObserver) viewModel.get(Reflection.getOrCreateKotlinClass(ReportObserver.class), null, null), (ReportSender) viewModel.get(Reflection.getOrCreateKotlinClass(ReportSender.class), null, null));
  }
}
