/*
 * Koin definition function that builds a RidesGateway from the RideApi and the ProfileStorage
 * resolved in the scope.
 */
package app.di;

import app.datasource.ProfileStorage;
import app.datasource.RideApi;
import gateway.RidesGateway;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class SubscriptionRepositoryDefinition extends Lambda<RidesGateway> implements Function2<Scope, ParametersHolder, RidesGateway> {
    public static final SubscriptionRepositoryDefinition INSTANCE = new SubscriptionRepositoryDefinition();

    @Override
    public RidesGateway invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        // The local only carries the name reported by the null check. It refers to the same scope.
        Scope moduleScope2 = moduleScope;
        Intrinsics.checkNotNullParameter(moduleScope2, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // RideApi is resolved before ProfileStorage, matching this constructor and the
        // ReportGateway one. Both lookups are unqualified, and a missing type makes Koin throw.
        return new RidesGateway((RideApi) moduleScope2.get(Reflection.getOrCreateKotlinClass(RideApi.class), (Qualifier) null, (Function0) null), (ProfileStorage) moduleScope2.get(Reflection.getOrCreateKotlinClass(ProfileStorage.class), (Qualifier) null, (Function0) null));
    }

    public SubscriptionRepositoryDefinition() {
        // Arity two, matching invoke.
        super(2);
    }
}
