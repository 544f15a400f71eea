/*
 * Koin view-model definition that builds a RecyclerViewModel from the GetSubscriptionsUseCase
 * resolved in the scope.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.mapping.GetSubscriptionsUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import subscriptions.RecyclerViewModel;

/**
 * Koin definition building a RecyclerViewModel from GetSubscriptionsUseCase, not
 * SubscriptionUseCase. The two are separate lookup keys.
 */
public final class NotificationViewModelDefinition extends Lambda<RecyclerViewModel> implements Function2<Scope, ParametersHolder, RecyclerViewModel> {
    public static final NotificationViewModelDefinition INSTANCE = new NotificationViewModelDefinition();

    @Override
    public RecyclerViewModel invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope $this$viewModel = moduleScope;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        // The holder must be non-null even though the view model takes nothing from it.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The lookup has no qualifier, so only a default GetSubscriptionsUseCase definition
        // matches, and Koin throws if there is none.
        return new RecyclerViewModel((GetSubscriptionsUseCase) $this$viewModel.get(Reflection.getOrCreateKotlinClass(GetSubscriptionsUseCase.class), null, null));
    }

    public NotificationViewModelDefinition() {
        // Arity two, matching invoke.
        super(2);
    }
}
