package app.di;

import app.container.ContainerItem;
import app.mapping.ConnectionStateHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Koin definition building a ContainerItem from a ConnectionStateHolder, the type
 * ConfigProviderDefinition builds.
 */
public final class WalletViewModelDefinition extends Lambda implements Function2<Scope, il.a_2, ContainerItem> {
    public static final WalletViewModelDefinition INSTANCE = new WalletViewModelDefinition();

    @Override
    public ContainerItem invoke(Scope moduleScope, il.a_2 parametersHolder) {
        Scope $this$viewModel = moduleScope;
        // A null scope or holder throws NullPointerException naming the parameter.
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new ContainerItem((ConnectionStateHolder) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ConnectionStateHolder.class), null, null));
    }

    public WalletViewModelDefinition() {
        super(2);
    }
}
