/*
 * Builds a ReportDetailViewModel from a ReportModel passed by the caller plus ReportSender,
 * ReportLister, VehicleLister and ReportDetailStore taken from the scope. The caller's value is
 * extracted first. The four lookups then run left to right inside the constructor call, in the
 * same order as the constructor's arguments.
 */
package app.di;

import app.mapping.ReportDetailStore;
import app.mapping.ReportLister;
import app.mapping.ReportSender;
import app.mapping.VehicleLister;
import app.params.DestructuringHelper;
import report.ReportDetailViewModel;
import by.solrivo.domain.models.ReportModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ReportDetailViewModelProvider extends Lambda<ReportDetailViewModel> implements Function2<Scope, ParametersHolder, ReportDetailViewModel> {
  public static final ReportDetailViewModelProvider INSTANCE = new ReportDetailViewModelProvider();

  public ReportDetailViewModelProvider() {
    super(2);
  }

  @Override
  public ReportDetailViewModel invoke(Scope viewModel, ParametersHolder it) {
    // The first destructured parameter is cast to ReportModel; a mismatch fails here, before any
    // lookup.
    ReportModel reportModel = (ReportModel) DestructuringHelper.firstComponent(viewModel, "$this$viewModel", it, "$dstr$reportModel");
    return new ReportDetailViewModel(reportModel, (ReportSender) viewModel.get(Reflection.getOrCreateKotlinClass(ReportSender.class), null, null), (ReportLister) viewModel.get(Reflection.getOrCreateKotlinClass(ReportLister.class), null, null), (VehicleLister) viewModel.get(Reflection.getOrCreateKotlinClass(VehicleLister.class), null, null), (ReportDetailStore) viewModel.get(Reflection.getOrCreateKotlinClass(ReportDetailStore.class), null, null));
  }
}
