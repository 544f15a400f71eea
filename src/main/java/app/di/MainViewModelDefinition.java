/*
 * Assembles a PaymentCardsViewModel from eight collaborators, each resolved from the Koin Scope
 * without qualifier or parameters. The untyped invoke casts and forwards to the typed invoke,
 * which checks its arguments and passes the lookups straight into the constructor. The package
 * also holds definitions that build the gateway holder, the store and the PaymentGateway from a
 * PaymentMethodRepository.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.mapping.PaymentCardIconMapper;
import app.mapping.PaymentSystemIconMapper;
import app.mapping.PaymentMethodsService;
import app.mapping.PaymentMethodsGatewayHolder;
import app.mapping.PaymentMethodsStore;
import app.mapping.BannerCreator;
import app.mapping.GetBannerToShowUseCase;
import app.mapping.PaymentGateway;
import ui.paymentcards.PaymentCardsViewModel;

public final class MainViewModelDefinition extends Lambda implements Function2 {
    public static final MainViewModelDefinition INSTANCE = new MainViewModelDefinition();

    public MainViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Scope) obj, (ParametersHolder) obj2);
    }

    public final PaymentCardsViewModel invoke(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookups run left to right, from PaymentMethodsService to BannerCreator; the first one
        // that throws stops the rest and no view model is created, so any change to the
        // constructor's parameters must be matched here in type and position.
        return new PaymentCardsViewModel((PaymentMethodsService) viewModel.get(Reflection.getOrCreateKotlinClass(PaymentMethodsService.class), null, null), (PaymentMethodsGatewayHolder) viewModel.get(Reflection.getOrCreateKotlinClass(PaymentMethodsGatewayHolder.class), null, null), (PaymentMethodsStore) viewModel.get(Reflection.getOrCreateKotlinClass(PaymentMethodsStore.class), null, null), (PaymentGateway) viewModel.get(Reflection.getOrCreateKotlinClass(PaymentGateway.class), null, null), (PaymentCardIconMapper) viewModel.get(Reflection.getOrCreateKotlinClass(PaymentCardIconMapper.class), null, null), (PaymentSystemIconMapper) viewModel.get(Reflection.getOrCreateKotlinClass(PaymentSystemIconMapper.class), null, null), (GetBannerToShowUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(GetBannerToShowUseCase.class), null, null), (BannerCreator) viewModel.get(Reflection.getOrCreateKotlinClass(BannerCreator.class), null, null));
    }
}
