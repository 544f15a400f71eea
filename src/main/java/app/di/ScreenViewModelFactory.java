/*
 * Koin definition function that builds a MapViewModel from thirty collaborators. ProfileProvider
 * is obtained through ClassInvokeUtils.invokeWithClass with the scope and parameter holder, and
 * the other twenty-nine come from unqualified scope lookups with no parameters. Every collaborator
 * is first stored in a local, in a fixed resolution order, and only then passed to the constructor
 * in a different order. So the order of the statements decides which lookup runs, and fails,
 * first. Each call returns a new view model, though the objects it receives may be shared,
 * depending on how their types are registered.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import map.MapViewModel;
import app.mapping.AppealSubmitter;
import app.mapping.AreaMarkerMapper;
import app.mapping.AreaOverlayMapper;
import app.mapping.BannerCreator;
import app.mapping.CurrentRideObserver;
import app.mapping.DateUnitFormatter;
import app.mapping.GetAreasItemsUseCase;
import app.mapping.GetBannerToShowUseCase;
import app.mapping.GetVehicleTypeItemsUseCase;
import app.mapping.GetVehiclesUseCase;
import app.mapping.HasActivePromotionsUseCase;
import app.mapping.PaymentMethodsService;
import app.mapping.PenaltyHolder;
import app.mapping.ProfileProvider;
import app.mapping.ReportReader;
import app.mapping.RideGatewayHolder;
import app.mapping.RetryUnlockUseCase;
import app.mapping.RideService;
import app.mapping.RideStore;
import app.mapping.ForceFinishRideUseCase;
import app.mapping.RideUseCase;
import app.mapping.UserLogoutHandler;
import app.mapping.UsersBalanceReader;
import app.mapping.VehicleHolder;
import app.mapping.VehicleModelFetcher;
import app.mapping.GetVehicleAvailableUseCase;
import app.mapping.VehicleService;
import app.mapping.VehicleStore;
import app.mapping.GetVehicleNotAvailableUseCase;
import app.mapping.VehicleUseCase;
import app.ui.dialog.ClassInvokeUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ScreenViewModelFactory extends Lambda<MapViewModel> implements Function2<Scope, ParametersHolder, MapViewModel> {
  /**
   * The one INSTANCE holds no fields, so it can be reused as the definition for every resolution.
   */
  public static final ScreenViewModelFactory INSTANCE = new ScreenViewModelFactory();

  public ScreenViewModelFactory() {
    super(2);
  }

  @Override
  public MapViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
    // Unlike the lookups below, this value comes from invokeWithClass, which is given the scope
    // and holder with their names plus ProfileProvider.class. The result is cast to
    // ProfileProvider and throws ClassCastException if it is another class.
    ProfileProvider profileProvider = (ProfileProvider) ClassInvokeUtils.invokeWithClass($this$viewModel, "$this$viewModel", it, "it", ProfileProvider.class, null, null);
    // From here on, each get passes null for qualifier and parameters. It matches only an
    // unqualified definition of the requested class and throws if none is in reach of the scope; a
    // throw ends the method before any view model is built.
    UsersBalanceReader usersBalanceReader = (UsersBalanceReader) $this$viewModel.get(Reflection.getOrCreateKotlinClass(UsersBalanceReader.class), null, null);
    HasActivePromotionsUseCase hasActivePromotionsUseCase = (HasActivePromotionsUseCase) $this$viewModel.get(Reflection.getOrCreateKotlinClass(HasActivePromotionsUseCase.class), null, null);
    PaymentMethodsService paymentMethodsService = (PaymentMethodsService) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PaymentMethodsService.class), null, null);
    GetVehicleTypeItemsUseCase getVehicleTypeItemsUseCase = (GetVehicleTypeItemsUseCase) $this$viewModel.get(Reflection.getOrCreateKotlinClass(GetVehicleTypeItemsUseCase.class), null, null);
    VehicleService vehicleService = (VehicleService) $this$viewModel.get(Reflection.getOrCreateKotlinClass(VehicleService.class), null, null);
    GetVehiclesUseCase getVehiclesUseCase = (GetVehiclesUseCase) $this$viewModel.get(Reflection.getOrCreateKotlinClass(GetVehiclesUseCase.class), null, null);
    // GetVehicleAvailableUseCase, GetVehicleNotAvailableUseCase, VehicleStore and VehicleHolder are
    // separate types, each looked up on its own. Merging them would change which objects the view
    // model receives.
    GetVehicleAvailableUseCase getVehicleAvailableUseCase = (GetVehicleAvailableUseCase) $this$viewModel.get(Reflection.getOrCreateKotlinClass(GetVehicleAvailableUseCase.class), null, null);
    GetVehicleNotAvailableUseCase getVehicleNotAvailableUseCase = (GetVehicleNotAvailableUseCase) $this$viewModel.get(Reflection.getOrCreateKotlinClass(GetVehicleNotAvailableUseCase.class), null, null);
    VehicleModelFetcher vehicleModelFetcher = (VehicleModelFetcher) $this$viewModel.get(Reflection.getOrCreateKotlinClass(VehicleModelFetcher.class), null, null);
    PenaltyHolder penaltyHolder = (PenaltyHolder) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PenaltyHolder.class), null, null);
    VehicleHolder vehicleHolder = (VehicleHolder) $this$viewModel.get(Reflection.getOrCreateKotlinClass(VehicleHolder.class), null, null);
    VehicleStore vehicleStore = (VehicleStore) $this$viewModel.get(Reflection.getOrCreateKotlinClass(VehicleStore.class), null, null);
    // RideStore, ForceFinishRideUseCase, RetryUnlockUseCase and RideService are also distinct
    // lookups. Keep each in its own variable so the arguments below match.
    RideStore rideStore = (RideStore) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RideStore.class), null, null);
    RideUseCase rideUseCase = (RideUseCase) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RideUseCase.class), null, null);
    RideGatewayHolder rideGatewayHolder = (RideGatewayHolder) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RideGatewayHolder.class), null, null);
    // Elsewhere in this package, RetryUnlockUseCaseFactory, RideServiceFactory and
    // ForceFinishRideUseCaseFactory each build their type around a RideRepository lookup.
    RetryUnlockUseCase retryUnlockUseCase = (RetryUnlockUseCase) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RetryUnlockUseCase.class), null, null);
    RideService rideService = (RideService) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RideService.class), null, null);
    CurrentRideObserver currentRideObserver = (CurrentRideObserver) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CurrentRideObserver.class), null, null);
    ForceFinishRideUseCase forceFinishRideUseCase = (ForceFinishRideUseCase) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ForceFinishRideUseCase.class), null, null);
    VehicleUseCase vehicleUseCase = (VehicleUseCase) $this$viewModel.get(Reflection.getOrCreateKotlinClass(VehicleUseCase.class), null, null);
    UserLogoutHandler userLogoutHandler = (UserLogoutHandler) $this$viewModel.get(Reflection.getOrCreateKotlinClass(UserLogoutHandler.class), null, null);
    // GetAreasItemsUseCase, the two area mappers and DateUnitFormatter fill the last four
    // constructor arguments, in the same relative order as they are resolved here.
    GetAreasItemsUseCase getAreasItemsUseCase = (GetAreasItemsUseCase) $this$viewModel.get(Reflection.getOrCreateKotlinClass(GetAreasItemsUseCase.class), null, null);
    AreaOverlayMapper areaOverlayMapper = (AreaOverlayMapper) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AreaOverlayMapper.class), null, null);
    AreaMarkerMapper areaMarkerMapper = (AreaMarkerMapper) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AreaMarkerMapper.class), null, null);
    DateUnitFormatter dateUnitFormatter = (DateUnitFormatter) $this$viewModel.get(Reflection.getOrCreateKotlinClass(DateUnitFormatter.class), null, null);
    // The banner use case and BannerCreator are resolved after the date formatter but passed
    // before userLogoutHandler.
    GetBannerToShowUseCase getBannerToShowUseCase = (GetBannerToShowUseCase) $this$viewModel.get(Reflection.getOrCreateKotlinClass(GetBannerToShowUseCase.class), null, null);
    BannerCreator bannerCreator = (BannerCreator) $this$viewModel.get(Reflection.getOrCreateKotlinClass(BannerCreator.class), null, null);
    // ReportReader and AppealSubmitter are resolved last but passed third and fourth, right after
    // the balance reader, so the constructor's parameter order cannot be read off the statement
    // order.
    ReportReader reportReader = (ReportReader) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ReportReader.class), null, null);
    AppealSubmitter appealSubmitter = (AppealSubmitter) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AppealSubmitter.class), null, null);
    // Thirty arguments, one per local, each used exactly once. For example, reportReader is the
    // 29th value resolved and the 3rd argument, while hasActivePromotionsUseCase is resolved 3rd
    // and passed 5th. Adding a dependency means a new lookup above and a new argument at the
    // matching constructor position.
    return new MapViewModel(
      profileProvider,
      usersBalanceReader,
      reportReader,
      appealSubmitter,
      hasActivePromotionsUseCase,
      paymentMethodsService,
      getVehicleTypeItemsUseCase,
      vehicleService,
      getVehiclesUseCase,
      vehicleModelFetcher,
      getVehicleAvailableUseCase,
      getVehicleNotAvailableUseCase,
      rideStore,
      penaltyHolder,
      rideUseCase,
      retryUnlockUseCase,
      rideService,
      rideGatewayHolder,
      currentRideObserver,
      vehicleHolder,
      vehicleStore,
      forceFinishRideUseCase,
      vehicleUseCase,
      getBannerToShowUseCase,
      bannerCreator,
      userLogoutHandler,
      getAreasItemsUseCase,
      areaOverlayMapper,
      areaMarkerMapper,
      dateUnitFormatter);
  }
}
