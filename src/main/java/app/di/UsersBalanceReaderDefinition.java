/*
 * Wraps the BalanceRepository resolved from the Koin scope in a new UsersBalanceReader on each
 * call. No injection-time parameters are read.
 */
package app.di;

import app.gateway.BalanceRepository;
import app.mapping.UsersBalanceReader;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class UsersBalanceReaderDefinition extends Lambda<UsersBalanceReader> implements Function2<Scope, ParametersHolder, UsersBalanceReader> {
    public static final UsersBalanceReaderDefinition INSTANCE = new UsersBalanceReaderDefinition();

    public UsersBalanceReaderDefinition() {
        super(2);
    }

    @Override
    public final UsersBalanceReader invoke(Scope factory, ParametersHolder it) {
        // These checks reject a null scope or holder, reporting the names $this$factory and it,
        // before any lookup is attempted.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Koin throws here if no unqualified BalanceRepository binding is visible from the scope.
        return new UsersBalanceReader((BalanceRepository) factory.get(Reflection.getOrCreateKotlinClass(BalanceRepository.class), (Qualifier) null, (Function0) null));
    }
}
