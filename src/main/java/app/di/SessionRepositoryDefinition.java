/*
 * Koin definition function that builds a ReportGateway from the AppealApi and the ProfileStorage
 * resolved in the scope.
 */
package app.di;

import app.datasource.AppealApi;
import app.datasource.ProfileStorage;
import gateway.ReportGateway;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class SessionRepositoryDefinition extends Lambda<ReportGateway> implements Function2<Scope, ParametersHolder, ReportGateway> {
    public static final SessionRepositoryDefinition INSTANCE = new SessionRepositoryDefinition();

    @Override
    public ReportGateway invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        // The local only exists to be named in the null-check message. It refers to the same
        // scope.
        Scope moduleScope2 = moduleScope;
        Intrinsics.checkNotNullParameter(moduleScope2, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // AppealApi comes first and ProfileStorage second, following this constructor.
        // ChannelRepositoryDefinition puts ProfileStorage first. Both lookups are unqualified and
        // throw if a type is missing.
        return new ReportGateway((AppealApi) moduleScope2.get(Reflection.getOrCreateKotlinClass(AppealApi.class), (Qualifier) null, (Function0) null), (ProfileStorage) moduleScope2.get(Reflection.getOrCreateKotlinClass(ProfileStorage.class), (Qualifier) null, (Function0) null));
    }

    public SessionRepositoryDefinition() {
        // Arity two, matching invoke.
        super(2);
    }
}
