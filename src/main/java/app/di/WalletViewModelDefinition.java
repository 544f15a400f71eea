/*
 * Koin view-model definition that builds a ContainerItem from the ConnectionStateHolder resolved
 * in the scope.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import rent.ContainerItem;
import app.mapping.ConnectionStateHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class WalletViewModelDefinition extends Lambda<ContainerItem> implements Function2<Scope, ParametersHolder, ContainerItem> {
    public static final WalletViewModelDefinition INSTANCE = new WalletViewModelDefinition();

    @Override
    public ContainerItem invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope $this$viewModel = moduleScope;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The unqualified lookup receives whatever definition is registered for
        // ConnectionStateHolder, and Koin throws if there is none.
        return new ContainerItem((ConnectionStateHolder) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ConnectionStateHolder.class), null, null));
    }

    public WalletViewModelDefinition() {
        // Arity two, matching invoke.
        super(2);
    }
}
