package app.di;

import app.datasource.ProfileStorage;
import app.datasource.RideApi;
import gateway.RidesGateway;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Koin definition building a RidesGateway from RideApi and ProfileStorage.
 */
public final class SubscriptionRepositoryDefinition extends Lambda implements Function2<Scope, il.a_2, RidesGateway> {
    public static final SubscriptionRepositoryDefinition INSTANCE = new SubscriptionRepositoryDefinition();

    @Override
    public RidesGateway invoke(Scope moduleScope, il.a_2 parametersHolder) {
        Scope moduleScope2 = moduleScope;
        // The NullPointerException message names the parameter as $this$single.
        Intrinsics.checkNotNullParameter(moduleScope2, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // RideApi is resolved before ProfileStorage, and the argument order must match the
        // RidesGateway constructor.
        return new RidesGateway((RideApi) moduleScope2.get(Reflection.getOrCreateKotlinClass(RideApi.class), null, null), (ProfileStorage) moduleScope2.get(Reflection.getOrCreateKotlinClass(ProfileStorage.class), null, null));
    }

    public SubscriptionRepositoryDefinition() {
        super(2);
    }
}
