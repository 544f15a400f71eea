package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.mapping.SubscriptionUseCase2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import subscriptions.RecyclerViewModel;

/**
 * Koin definition building a RecyclerViewModel from SubscriptionUseCase2, not SubscriptionUseCase.
 * The two are separate lookup keys.
 */
public final class NotificationViewModelDefinition extends Lambda<RecyclerViewModel> implements Function2<Scope, ParametersHolder, RecyclerViewModel> {
    public static final NotificationViewModelDefinition INSTANCE = new NotificationViewModelDefinition();

    @Override
    public RecyclerViewModel invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope $this$viewModel = moduleScope;
        // Null arguments fail here with the parameter name.
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new RecyclerViewModel((SubscriptionUseCase2) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionUseCase2.class), null, null));
    }

    public NotificationViewModelDefinition() {
        super(2);
    }
}
