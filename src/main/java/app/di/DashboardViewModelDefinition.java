/*
 * Builds a PaymentMethodsViewModel from five collaborators. PaymentMethodsService comes through
 * ClassInvokeUtils.invokeWithClass together with the scope and parameter holder, while the two
 * icon mappers, PaymentGateway and PaymentMethodsRepository come from plain scope lookups. The
 * mappers are resolved into locals before the gateway and repository, so lookup order differs from
 * constructor order.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.mapping.PaymentCardIconMapper;
import app.mapping.PaymentGateway;
import app.mapping.PaymentMethodsRepository;
import app.mapping.PaymentMethodsService;
import app.mapping.PaymentSystemIconMapper;
import app.ui.dialog.ClassInvokeUtils;
import payment.methods.PaymentMethodsViewModel;

public final class DashboardViewModelDefinition extends Lambda implements Function2 {
    public static final DashboardViewModelDefinition INSTANCE = new DashboardViewModelDefinition();

    public DashboardViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope viewModel = (Scope) moduleScope;
        // The helper call returns an Object; the cast throws if it is not a PaymentMethodsService.
        PaymentMethodsService paymentMethodsService = (PaymentMethodsService) ClassInvokeUtils.invokeWithClass(viewModel, "$this$viewModel", (ParametersHolder) parametersHolder, "it", PaymentMethodsService.class, null, null);
        // Both mappers are fetched before the remaining two dependencies; a failure here stops
        // construction before PaymentGateway is resolved.
        PaymentCardIconMapper paymentCardIconMapper = (PaymentCardIconMapper) viewModel.get(Reflection.getOrCreateKotlinClass(PaymentCardIconMapper.class), null, null);
        PaymentSystemIconMapper paymentSystemIconMapper = (PaymentSystemIconMapper) viewModel.get(Reflection.getOrCreateKotlinClass(PaymentSystemIconMapper.class), null, null);
        return new PaymentMethodsViewModel(paymentMethodsService, (PaymentGateway) viewModel.get(Reflection.getOrCreateKotlinClass(PaymentGateway.class), null, null), (PaymentMethodsRepository) viewModel.get(Reflection.getOrCreateKotlinClass(PaymentMethodsRepository.class), null, null), paymentCardIconMapper, paymentSystemIconMapper);
    }
}
