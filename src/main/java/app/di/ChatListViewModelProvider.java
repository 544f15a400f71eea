/*
 * Returns a fresh WalletViewModel built with no arguments, after checking that the scope and
 * parameter holder are not null.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import wallet.WalletViewModel;

/**
 * Koin definition building the view model of the wallet host screen.
 */
public final class ChatListViewModelProvider extends Lambda<WalletViewModel> implements Function2<Scope, ParametersHolder, WalletViewModel> {
    public static final ChatListViewModelProvider INSTANCE = new ChatListViewModelProvider();

    public ChatListViewModelProvider() {
        super(2);
    }

    @Override
    public WalletViewModel invoke(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Nothing is taken from the scope or the parameters, so no other binding has to exist for
        // this call to succeed.
        return new WalletViewModel();
    }
}
