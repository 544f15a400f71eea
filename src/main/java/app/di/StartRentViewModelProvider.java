/*
 * Assembles StartRentViewModel by resolving fifteen collaborators from the Koin scope by type,
 * with no qualifier and no parameters, and passing them in the constructor's order. Three of them
 * come from definitions in this package: VehicleTypeIconMapper from VehicleTypeIconMapperFactory,
 * the app.mapping VehicleRepository from VehicleRepositoryFactory and the app.mapping
 * VehicleProvider from VehicleProviderFactory. If any type has no registered definition, its get
 * call throws and the view model is not built.
 */
package app.di;

import app.mapping.DateUnitFormatter;
import app.mapping.GetBannerToShowUseCase;
import app.mapping.ProfileProvider;
import app.mapping.SubscriptionService;
import app.mapping.SubscriptionTitleProvider;
import app.mapping.TimeLabelFactory;
import app.mapping.TimeStringResolver;
import app.mapping.UsersBalanceReader;
import app.mapping.VehicleProvider;
import app.mapping.VehicleRepository;
import app.mapping.VehicleSource;
import app.mapping.VehicleStatusObserver;
import app.rent.start.StartRentViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.mapping.ContainerBindingBase;
import app.mapping.ErrorMessageResolver;
import app.mapping.VehicleTypeIconMapper;

/**
 * Koin definition building a StartRentViewModel from the rent, subscription, balance, banner and
 * vehicle use cases.
 */
public final class StartRentViewModelProvider extends Lambda<StartRentViewModel> implements Function2<Scope, ParametersHolder, StartRentViewModel> {
    /**
     * Shared and stateless; each invoke builds a new view model from whatever the scope returns at
     * that moment.
     */
    public static final StartRentViewModelProvider INSTANCE = new StartRentViewModelProvider();

    public StartRentViewModelProvider() {
        // Arity 2 matches the (Scope, ParametersHolder) pair of Function2.
        super(2);
    }

    @Override
    public StartRentViewModel invoke(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        // The parameter holder is only null-checked, so values passed at injection time never
        // reach the view model.
        Intrinsics.checkNotNullParameter(it, "it");
        // Each get resolves the unnamed definition of its type, and the null last argument passes
        // no parameters on, so every dependency must be buildable from the scope alone. The
        // VehicleRepository and VehicleProvider here are the app.mapping types named in the
        // imports, not the app.gateway ones.
        return new StartRentViewModel(
                (VehicleSource) viewModel.get(Reflection.getOrCreateKotlinClass(VehicleSource.class), null, null),
                (SubscriptionService) viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionService.class), null, null),
                (VehicleTypeIconMapper) viewModel.get(Reflection.getOrCreateKotlinClass(VehicleTypeIconMapper.class), null, null),
                (TimeStringResolver) viewModel.get(Reflection.getOrCreateKotlinClass(TimeStringResolver.class), null, null),
                (DateUnitFormatter) viewModel.get(Reflection.getOrCreateKotlinClass(DateUnitFormatter.class), null, null),
                (VehicleStatusObserver) viewModel.get(Reflection.getOrCreateKotlinClass(VehicleStatusObserver.class), null, null),
                (ContainerBindingBase) viewModel.get(Reflection.getOrCreateKotlinClass(ContainerBindingBase.class), null, null),
                (ProfileProvider) viewModel.get(Reflection.getOrCreateKotlinClass(ProfileProvider.class), null, null),
                (UsersBalanceReader) viewModel.get(Reflection.getOrCreateKotlinClass(UsersBalanceReader.class), null, null),
                (SubscriptionTitleProvider) viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionTitleProvider.class), null, null),
                (TimeLabelFactory) viewModel.get(Reflection.getOrCreateKotlinClass(TimeLabelFactory.class), null, null),
                (ErrorMessageResolver) viewModel.get(Reflection.getOrCreateKotlinClass(ErrorMessageResolver.class), null, null),
                (GetBannerToShowUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(GetBannerToShowUseCase.class), null, null),
                (VehicleRepository) viewModel.get(Reflection.getOrCreateKotlinClass(VehicleRepository.class), null, null),
                (VehicleProvider) viewModel.get(Reflection.getOrCreateKotlinClass(VehicleProvider.class), null, null));
    }
}
