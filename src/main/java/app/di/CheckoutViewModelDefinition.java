/*
 * Koin view-model definition that assembles a SubscriptionHandler from a SubscriptionRepository, a
 * SubscriptionTitleProvider and a CityNameResolver, all resolved from the scope.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.mapping.CityNameResolver;
import app.mapping.SubscriptionRepository;
import app.mapping.SubscriptionTitleProvider;
import app.subscriptions.SubscriptionHandler;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class CheckoutViewModelDefinition extends Lambda<SubscriptionHandler> implements Function2<Scope, ParametersHolder, SubscriptionHandler> {
    public static final CheckoutViewModelDefinition INSTANCE = new CheckoutViewModelDefinition();

    @Override
    public SubscriptionHandler invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope $this$viewModel = moduleScope;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        // The holder is checked but never read, since every dependency comes from the scope.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The three lookups run left to right in constructor order. If a later one fails, for
        // example a missing CityNameResolver, Koin throws after the first two were resolved and no
        // handler is built.
        return new SubscriptionHandler((SubscriptionRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), (SubscriptionTitleProvider) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionTitleProvider.class), null, null), (CityNameResolver) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CityNameResolver.class), null, null));
    }

    public CheckoutViewModelDefinition() {
        super(2);
    }
}
