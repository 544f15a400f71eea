/*
 * Koin definition function that builds a PenaltiesGateway from the ProfileStorage and the
 * PenaltyApi resolved in the scope.
 */
package app.di;

import app.datasource.ProfileStorage;
import app.datasource.PenaltyApi;
import gateway.PenaltiesGateway;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import app.datasource.SubscriptionApi;

/**
 * Koin definition building a PenaltiesGateway. Here ProfileStorage comes first, unlike in
 * ReportGateway and RidesGateway.
 */
public final class ChannelRepositoryDefinition extends Lambda<PenaltiesGateway> implements Function2<Scope, ParametersHolder, PenaltiesGateway> {
    /**
     * invoke reads no field, so this one instance gives the same wiring on every call.
     */
    public static final ChannelRepositoryDefinition INSTANCE = new ChannelRepositoryDefinition();

    @Override
    public PenaltiesGateway invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        // The local only carries the name used in the null-check message. It refers to the same
        // scope object.
        Scope $this$single = moduleScope;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        // The holder must be non-null even though no parameter is read from it.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Argument order is ProfileStorage, then PenaltyApi, matching this constructor. Both
        // lookups are unqualified.
        return new PenaltiesGateway((ProfileStorage) $this$single.get(Reflection.getOrCreateKotlinClass(ProfileStorage.class), (Qualifier) null, (Function0) null), (PenaltyApi) $this$single.get(Reflection.getOrCreateKotlinClass(PenaltyApi.class), (Qualifier) null, (Function0) null));
    }

    public ChannelRepositoryDefinition() {
        // Arity two, matching the scope and holder that Function2 passes in.
        super(2);
    }
}
