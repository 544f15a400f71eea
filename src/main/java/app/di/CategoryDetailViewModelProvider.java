/*
 * Assembles a ReportFormViewModel from one value the caller supplies and five dependencies from
 * the scope. The ReportCategoryModel comes from the ParametersHolder through
 * DestructuringHelper.firstComponent. ReportObserver, ReportSender, AppealSubmitter, ImageUseCase
 * and VehicleStatusObserver are each resolved without a qualifier. The constructor takes them in a
 * different order from the lookups.
 */
package app.di;

import app.mapping.AppealSubmitter;
import app.mapping.ImageUseCase;
import app.mapping.ReportObserver;
import app.mapping.ReportSender;
import app.mapping.VehicleStatusObserver;
import app.params.DestructuringHelper;
import by.solrivo.domain.models.ReportCategoryModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import report.ReportFormViewModel;

public final class CategoryDetailViewModelProvider extends Lambda<ReportFormViewModel> implements Function2<Scope, ParametersHolder, ReportFormViewModel> {
  public static final CategoryDetailViewModelProvider INSTANCE = new CategoryDetailViewModelProvider();

  public CategoryDetailViewModelProvider() {
    super(2);
  }

  @Override
  public ReportFormViewModel invoke(Scope viewModel, ParametersHolder it) {
    // The first destructured value is cast to ReportCategoryModel; a value of another type fails
    // here with ClassCastException before any dependency is resolved.
    ReportCategoryModel selectedCategory = (ReportCategoryModel) DestructuringHelper.firstComponent(viewModel, "$this$viewModel", it, "$dstr$selectedCategory");
    ReportObserver reportObserver = (ReportObserver) viewModel.get(Reflection.getOrCreateKotlinClass(ReportObserver.class), null, null);
    ReportSender reportSender = (ReportSender) viewModel.get(Reflection.getOrCreateKotlinClass(ReportSender.class), null, null);
    AppealSubmitter appealSubmitter = (AppealSubmitter) viewModel.get(Reflection.getOrCreateKotlinClass(AppealSubmitter.class), null, null);
    ImageUseCase imageUseCase = (ImageUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(ImageUseCase.class), null, null);
    VehicleStatusObserver vehicleStatusObserver = (VehicleStatusObserver) viewModel.get(Reflection.getOrCreateKotlinClass(VehicleStatusObserver.class), null, null);
    // AppealSubmitter is looked up before VehicleStatusObserver and ImageUseCase but is passed
    // last, after both of them; keep the arguments matched to the constructor, not to the lookup
    // order.
    return new ReportFormViewModel(selectedCategory, reportObserver, reportSender, vehicleStatusObserver, imageUseCase, appealSubmitter);
  }
}
