/*
 * Resolves its two dependencies through the untyped invoke, which casts the Object arguments to
 * Scope and ParametersHolder and forwards them to the typed invoke. There the arguments are
 * null-checked, the BalanceApi is looked up before the ProfileStorage, and both go to the
 * UsersBalanceGateway constructor.
 */
package app.di;

import app.datasource.BalanceApi;
import app.datasource.ProfileStorage;
import gateway.UsersBalanceGateway;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a UsersBalanceGateway from a BalanceApi and a ProfileStorage, both resolved from the
 * Scope.
 */
public final class RepositoryDefinition extends Lambda implements Function2 {
    public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

    public RepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Scope) obj, (ParametersHolder) obj2);
    }

    public final UsersBalanceGateway invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The ParametersHolder is not consulted, so the gateway depends only on what the scope
        // holds; if either lookup finds no definition it throws and no gateway is made.
        return new UsersBalanceGateway((BalanceApi) single.get(Reflection.getOrCreateKotlinClass(BalanceApi.class), (Qualifier) null, (Function0) null), (ProfileStorage) single.get(Reflection.getOrCreateKotlinClass(ProfileStorage.class), (Qualifier) null, (Function0) null));
    }
}
