package app.di;

import app.datasource.BalanceApi;
import app.datasource.ProfileStorage;
import gateway.UsersBalanceGatewayImpl;

/**
 * Builds a UsersBalanceGatewayImpl from a BalanceApi and a ProfileStorage, both resolved from the
 * Scope.
 */
public final class RepositoryDefinition extends nh.Lambda implements mh.Function2 {
    public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

    public RepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unchecked casts: wrong argument types fail with ClassCastException.
        return invoke((kl.Scope) obj, (il.ParametersHolder) obj2);
    }

    public final UsersBalanceGatewayImpl invoke(kl.Scope single, il.ParametersHolder it) {
        nh.Intrinsics.checkNotNullParameter(single, "$this$single");
        nh.Intrinsics.checkNotNullParameter(it, "it");
        // Arguments follow constructor order. The parameters holder is unused.
        return new UsersBalanceGatewayImpl((BalanceApi) single.get(nh.Reflection.getOrCreateKotlinClass(BalanceApi.class), null, null), (ProfileStorage) single.get(nh.Reflection.getOrCreateKotlinClass(ProfileStorage.class), null, null));
    }
}
