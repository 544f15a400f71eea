package app.di;

import app.datasource.ProfileStorage;
import app.datasource.SubscriptionApi;
import gateway.SubscriptionGatewayImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Koin definition building a SubscriptionGatewayImpl. Here ProfileStorage comes first, unlike in
 * ReportGateway and RidesGateway.
 */
public final class ChannelRepositoryDefinition extends Lambda implements Function2<Scope, il.a_2, SubscriptionGatewayImpl> {
    public static final ChannelRepositoryDefinition INSTANCE = new ChannelRepositoryDefinition();

    @Override
    public SubscriptionGatewayImpl invoke(Scope moduleScope, il.a_2 parametersHolder) {
        Scope $this$single = moduleScope;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Argument order is ProfileStorage, then SubscriptionApi, matching this constructor. Both
        // lookups are unqualified.
        return new SubscriptionGatewayImpl((ProfileStorage) $this$single.get(Reflection.getOrCreateKotlinClass(ProfileStorage.class), null, null), (SubscriptionApi) $this$single.get(Reflection.getOrCreateKotlinClass(SubscriptionApi.class), null, null));
    }

    public ChannelRepositoryDefinition() {
        super(2);
    }
}
