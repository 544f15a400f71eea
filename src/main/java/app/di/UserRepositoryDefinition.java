package app.di;

import app.datasource.PenaltyApi;
import app.datasource.ProfileStorage;
import gateway.PenaltiesGateway;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Koin definition building a PenaltiesGateway, with ProfileStorage passed first and PenaltyApi
 * second.
 */
public final class UserRepositoryDefinition extends Lambda implements Function2<Scope, il.a_2, PenaltiesGateway> {
    public static final UserRepositoryDefinition INSTANCE = new UserRepositoryDefinition();

    @Override
    public PenaltiesGateway invoke(Scope moduleScope, il.a_2 parametersHolder) {
        Scope moduleScope2 = moduleScope;
        Intrinsics.checkNotNullParameter(moduleScope2, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Both are unqualified lookups, and Koin throws if either type has no definition.
        return new PenaltiesGateway((ProfileStorage) moduleScope2.get(Reflection.getOrCreateKotlinClass(ProfileStorage.class), null, null), (PenaltyApi) moduleScope2.get(Reflection.getOrCreateKotlinClass(PenaltyApi.class), null, null));
    }

    public UserRepositoryDefinition() {
        super(2);
    }
}
