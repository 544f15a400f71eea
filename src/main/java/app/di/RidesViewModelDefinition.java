/*
 * Assembles a PayDebtDetailViewModel from a Rides value carried in the injection-time parameters
 * and six services resolved from the Koin scope. Three of those services are the types that
 * PaymentMethodsServiceDefinition, PaymentMethodObserverDefinition and
 * PaymentMethodsRepositoryDefinition build over the same gateway repository.
 */
package app.di;

import app.mapping.PaymentCardIconMapper;
import app.mapping.PaymentMethodObserver;
import app.mapping.PaymentMethodsRepository;
import app.mapping.PaymentMethodsService;
import app.mapping.PaymentSystemIconMapper;
import app.mapping.RideAccessor;
import app.paydebt.PayDebtDetailViewModel;
import app.params.DestructuringHelper;
import by.solrivo.domain.models.Rides;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import app.ride.VehicleObserver;

public final class RidesViewModelDefinition extends Lambda<PayDebtDetailViewModel> implements Function2<Scope, ParametersHolder, PayDebtDetailViewModel> {
    public static final RidesViewModelDefinition INSTANCE = new RidesViewModelDefinition();

    public RidesViewModelDefinition() {
        super(2);
    }

    /**
     * The holder gets no null check here; it goes straight to DestructuringHelper.firstComponent
     * together with the scope.
     */
    @Override
    public final PayDebtDetailViewModel invoke(Scope viewModel, ParametersHolder $dstr$rides) {
        // The rides argument is taken first. The value DestructuringHelper.firstComponent returns must be
        // a Rides, or the cast throws ClassCastException before any service is looked up.
        Rides rides = (Rides) DestructuringHelper.firstComponent(viewModel, "$this$viewModel", $dstr$rides, "$dstr$rides");
        // The six lookups run in this order with no qualifier. The first missing binding makes
        // Koin throw and abandons the rest, after the Rides extraction above has already run.
        PaymentCardIconMapper paymentCardIconMapper = (PaymentCardIconMapper) viewModel.get(Reflection.getOrCreateKotlinClass(PaymentCardIconMapper.class), (Qualifier) null, (Function0) null);
        PaymentSystemIconMapper paymentSystemIconMapper = (PaymentSystemIconMapper) viewModel.get(Reflection.getOrCreateKotlinClass(PaymentSystemIconMapper.class), (Qualifier) null, (Function0) null);
        PaymentMethodsService paymentMethodsService = (PaymentMethodsService) viewModel.get(Reflection.getOrCreateKotlinClass(PaymentMethodsService.class), (Qualifier) null, (Function0) null);
        PaymentMethodObserver paymentMethodObserver = (PaymentMethodObserver) viewModel.get(Reflection.getOrCreateKotlinClass(PaymentMethodObserver.class), (Qualifier) null, (Function0) null);
        PaymentMethodsRepository paymentMethodsRepository = (PaymentMethodsRepository) viewModel.get(Reflection.getOrCreateKotlinClass(PaymentMethodsRepository.class), (Qualifier) null, (Function0) null);
        RideAccessor rideAccessor = (RideAccessor) viewModel.get(Reflection.getOrCreateKotlinClass(RideAccessor.class), (Qualifier) null, (Function0) null);
        // Constructor order differs from lookup order: rides first, then the three payment-method
        // services, then the two icon mappers, then rideAccessor. Reordering the lookups does not
        // change which value lands in which position.
        PayDebtDetailViewModel payDebtDetailViewModel = new PayDebtDetailViewModel(rides, paymentMethodsService, paymentMethodObserver, paymentMethodsRepository, paymentCardIconMapper, paymentSystemIconMapper, rideAccessor);
        return payDebtDetailViewModel;
    }
}
