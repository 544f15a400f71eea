package app.di;

import app.mapping.PaymentCardIconMapper;
import app.mapping.PaymentSystemIconMapper;
import app.mapping.PaymentMethodsService;
import app.mapping.PaymentMethodsGatewayHolder;
import app.mapping.PaymentMethodsStore;
import app.mapping.BannerCreator;
import app.mapping.GetBannerToShowUseCase;
import app.mapping.PaymentGateway;
import ui.paymentcards.PaymentCardsViewModel;

/**
 * Shared, stateless definition that builds a PaymentCardsViewModel from the given Scope. The
 * parameters holder is null-checked but never read, so any values passed in it are ignored.
 */
public final class MainViewModelDefinition extends nh.Lambda implements mh.Function2 {
    public static final MainViewModelDefinition INSTANCE = new MainViewModelDefinition();

    public MainViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unchecked casts: arguments other than a Scope and a ParametersHolder fail with
        // ClassCastException.
        return invoke((kl.Scope) obj, (il.ParametersHolder) obj2);
    }

    public final PaymentCardsViewModel invoke(kl.Scope viewModel, il.ParametersHolder it) {
        nh.Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        nh.Intrinsics.checkNotNullParameter(it, "it");
        // The eight dependencies are resolved by type in the constructor's parameter order.
        // Reordering this list must follow the constructor, or the casts fail.
        return new PaymentCardsViewModel((PaymentMethodsService) viewModel.get(nh.Reflection.getOrCreateKotlinClass(PaymentMethodsService.class), null, null), (PaymentMethodsGatewayHolder) viewModel.get(nh.Reflection.getOrCreateKotlinClass(PaymentMethodsGatewayHolder.class), null, null), (PaymentMethodsStore) viewModel.get(nh.Reflection.getOrCreateKotlinClass(PaymentMethodsStore.class), null, null), (PaymentGateway) viewModel.get(nh.Reflection.getOrCreateKotlinClass(PaymentGateway.class), null, null), (PaymentCardIconMapper) viewModel.get(nh.Reflection.getOrCreateKotlinClass(PaymentCardIconMapper.class), null, null), (PaymentSystemIconMapper) viewModel.get(nh.Reflection.getOrCreateKotlinClass(PaymentSystemIconMapper.class), null, null), (GetBannerToShowUseCase) viewModel.get(nh.Reflection.getOrCreateKotlinClass(GetBannerToShowUseCase.class), null, null), (BannerCreator) viewModel.get(nh.Reflection.getOrCreateKotlinClass(BannerCreator.class), null, null));
    }
}
