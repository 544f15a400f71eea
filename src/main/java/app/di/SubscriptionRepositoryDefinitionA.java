/*
 * Each call builds a new gateway.SubscriptionGateway that pairs the stored profile with the
 * subscription API. The receiver is named single, but how long the result lives depends on how the
 * module registers this function, not on this code.
 */
package app.di;

import app.datasource.ProfileStorage;
import app.datasource.SubscriptionApi;
import gateway.SubscriptionGateway;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin single definition building the SubscriptionGateway from the ProfileStorage and SubscriptionApi in the scope, in the order its constructor takes them.
 */
public final class SubscriptionRepositoryDefinitionA extends Lambda<SubscriptionGateway> implements Function2<Scope, ParametersHolder, SubscriptionGateway> {
    /**
     * No fields, so one shared instance covers every call.
     */
    public static final SubscriptionRepositoryDefinitionA INSTANCE = new SubscriptionRepositoryDefinitionA();

    public SubscriptionRepositoryDefinitionA() {
        super(2);
    }

    @Override
    public final SubscriptionGateway invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // ProfileStorage goes first and SubscriptionApi second. If either type is not registered,
        // its get throws before the gateway is constructed.
        return new SubscriptionGateway(
                (ProfileStorage) single.get(Reflection.getOrCreateKotlinClass(ProfileStorage.class), (Qualifier) null, (Function0) null),
                (SubscriptionApi) single.get(Reflection.getOrCreateKotlinClass(SubscriptionApi.class), (Qualifier) null, (Function0) null));
    }
}
