package app.di;

import app.datasource.AppealApi;
import app.datasource.ProfileStorage;
import gateway.ReportGateway;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Koin definition building a ReportGateway from AppealApi and ProfileStorage.
 */
public final class SessionRepositoryDefinition extends Lambda implements Function2<Scope, il.a_2, ReportGateway> {
    public static final SessionRepositoryDefinition INSTANCE = new SessionRepositoryDefinition();

    @Override
    public ReportGateway invoke(Scope moduleScope, il.a_2 parametersHolder) {
        Scope moduleScope2 = moduleScope;
        // A null scope or parameters holder throws NullPointerException naming the given
        // parameter, before any lookup runs.
        Intrinsics.checkNotNullParameter(moduleScope2, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Both lookups are unqualified and run in argument order, AppealApi first.
        return new ReportGateway((AppealApi) moduleScope2.get(Reflection.getOrCreateKotlinClass(AppealApi.class), null, null), (ProfileStorage) moduleScope2.get(Reflection.getOrCreateKotlinClass(ProfileStorage.class), null, null));
    }

    public SessionRepositoryDefinition() {
        super(2);
    }
}
