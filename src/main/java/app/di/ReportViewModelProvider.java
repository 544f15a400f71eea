/*
 * Creates a SplashViewModel from a CategoryStore obtained through ClassInvokeUtils.invokeWithClass
 * and two scope lookups, DeviceIdUpdater and BannerUseCase. Every value is in hand before the
 * constructor runs.
 */
package app.di;

import app.callback.SplashViewModel;
import app.mapping.BannerUseCase;
import app.mapping.CategoryStore;
import app.mapping.DeviceIdUpdater;
import app.ui.dialog.ClassInvokeUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ReportViewModelProvider extends Lambda<SplashViewModel> implements Function2<Scope, ParametersHolder, SplashViewModel> {
  public static final ReportViewModelProvider INSTANCE = new ReportViewModelProvider();

  public ReportViewModelProvider() {
    super(2);
  }

  @Override
  public SplashViewModel invoke(Scope viewModel, ParametersHolder it) {
    // The result is cast to CategoryStore; a value of another type fails with ClassCastException
    // before the scope lookups.
    CategoryStore categoryStore = (CategoryStore) ClassInvokeUtils.invokeWithClass(viewModel, "$this$viewModel", it, "it", CategoryStore.class, null, null);
    DeviceIdUpdater deviceIdUpdater = (DeviceIdUpdater) viewModel.get(Reflection.getOrCreateKotlinClass(DeviceIdUpdater.class), null, null);
    BannerUseCase bannerUseCase = (BannerUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(BannerUseCase.class), null, null);
    // Lookup order and constructor order differ: BannerUseCase is passed second and
    // DeviceIdUpdater third.
    return new SplashViewModel(categoryStore, bannerUseCase, deviceIdUpdater);
  }
}
