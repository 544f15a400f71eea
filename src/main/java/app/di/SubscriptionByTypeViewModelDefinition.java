/*
 * Koin view-model definition that builds a BuySubscriptionViewModel from a SubscriptionByTypeItem
 * supplied with the request plus seven dependencies resolved from the scope. The item is read from
 * the parameter holder through DestructuringHelper.firstComponent. Everything else comes from
 * registered definitions, so the request must carry that item as its first value.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.mapping.CityNameResolver;
import app.mapping.PaymentCardIconMapper;
import app.mapping.PaymentMethodObserver;
import app.mapping.PaymentMethodsRepository;
import app.mapping.PaymentMethodsService;
import app.mapping.PaymentSystemIconMapper;
import app.mapping.SubscriptionUseCase;
import app.params.DestructuringHelper;
import app.subscription.BuySubscriptionViewModel;
import by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.SubscriptionByTypeItem;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import app.ride.VehicleObserver;

public final class SubscriptionByTypeViewModelDefinition extends Lambda<BuySubscriptionViewModel> implements Function2<Scope, ParametersHolder, BuySubscriptionViewModel> {
    public static final SubscriptionByTypeViewModelDefinition INSTANCE = new SubscriptionByTypeViewModelDefinition();

    @Override
    public BuySubscriptionViewModel invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope $this$viewModel = moduleScope;
        // The helper receives the scope and holder along with their names, and this method does no
        // null check itself. The result is cast to SubscriptionByTypeItem, so a first value of any
        // other type throws ClassCastException before any lookup runs.
        SubscriptionByTypeItem subscriptionByTypeItem = (SubscriptionByTypeItem) DestructuringHelper.firstComponent($this$viewModel, "$this$viewModel", parametersHolder, "$dstr$subscriptionByType");
        // The seven lookups run in constructor order: PaymentMethodsService,
        // PaymentMethodObserver, PaymentMethodsRepository, PaymentCardIconMapper,
        // PaymentSystemIconMapper, SubscriptionUseCase, then CityNameResolver. If any definition
        // is missing, Koin throws and no view model is created.
        return new BuySubscriptionViewModel(subscriptionByTypeItem, (PaymentMethodsService) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PaymentMethodsService.class), null, null), (PaymentMethodObserver) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PaymentMethodObserver.class), null, null), (PaymentMethodsRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PaymentMethodsRepository.class), null, null), (PaymentCardIconMapper) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PaymentCardIconMapper.class), null, null), (PaymentSystemIconMapper) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PaymentSystemIconMapper.class), null, null), (SubscriptionUseCase) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionUseCase.class), null, null), (CityNameResolver) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CityNameResolver.class), null, null));
    }

    public SubscriptionByTypeViewModelDefinition() {
        // Arity two, matching the scope and holder arguments.
        super(2);
    }
}
