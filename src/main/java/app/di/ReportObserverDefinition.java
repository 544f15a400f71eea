/*
 * Creates a ReportObserver over the ReportRepository taken from the Koin scope.
 * ReportSenderDefinition and ReportWriterDefinition build from the same repository type, and
 * injection-time parameters are ignored.
 */
package app.di;

import app.gateway.ReportRepository;
import app.mapping.ReportObserver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ReportObserverDefinition extends Lambda<ReportObserver> implements Function2<Scope, ParametersHolder, ReportObserver> {
    public static final ReportObserverDefinition INSTANCE = new ReportObserverDefinition();

    public ReportObserverDefinition() {
        super(2);
    }

    @Override
    public final ReportObserver invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Without an unqualified ReportRepository binding Koin throws here, and the same gap also
        // fails the sender and writer definitions.
        return new ReportObserver((ReportRepository) factory.get(Reflection.getOrCreateKotlinClass(ReportRepository.class), (Qualifier) null, (Function0) null));
    }
}
