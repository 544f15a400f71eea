package app.di;

import app.mapping.PaymentCardIconMapper;
import app.mapping.PaymentGateway;
import app.mapping.PaymentMethodsRepository;
import app.mapping.PaymentMethodsService;
import app.mapping.PaymentSystemIconMapper;
import app.ui.dialog.ClassInvokeUtils;
import payment.methods.PaymentMethodsViewModel;

/**
 * Builds a PaymentMethodsViewModel. PaymentMethodsService comes through ClassInvokeUtils, and the
 * other four collaborators come from the scope by their class.
 */
public final class DashboardViewModelDefinition extends nh.l_2 implements mh.p_2 {
    public static final DashboardViewModelDefinition INSTANCE = new DashboardViewModelDefinition();

    public DashboardViewModelDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 viewModel = (kl.a_2) moduleScope;
        PaymentMethodsService paymentMethodsService = (PaymentMethodsService) ClassInvokeUtils.invokeWithClass(viewModel, "$this$viewModel", (il.a_2) parametersHolder, "it", PaymentMethodsService.class, null, null);
        // The two icon mappers are resolved first but passed last. The constructor order is
        // service, gateway, repository, card mapper, system mapper.
        PaymentCardIconMapper paymentCardIconMapper = (PaymentCardIconMapper) viewModel.b(nh.z_2.a(PaymentCardIconMapper.class), null, null);
        PaymentSystemIconMapper paymentSystemIconMapper = (PaymentSystemIconMapper) viewModel.b(nh.z_2.a(PaymentSystemIconMapper.class), null, null);
        return new PaymentMethodsViewModel(paymentMethodsService, (PaymentGateway) viewModel.b(nh.z_2.a(PaymentGateway.class), null, null), (PaymentMethodsRepository) viewModel.b(nh.z_2.a(PaymentMethodsRepository.class), null, null), paymentCardIconMapper, paymentSystemIconMapper);
    }
}
