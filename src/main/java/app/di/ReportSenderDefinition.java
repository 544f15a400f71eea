/*
 * Wraps the Koin-resolved ReportRepository in a new ReportSender on each call. The observer and
 * writer definitions take the same repository, and the parameters holder is checked but unused.
 */
package app.di;

import app.gateway.ReportRepository;
import app.mapping.ReportSender;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ReportSenderDefinition extends Lambda<ReportSender> implements Function2<Scope, ParametersHolder, ReportSender> {
    public static final ReportSenderDefinition INSTANCE = new ReportSenderDefinition();

    public ReportSenderDefinition() {
        super(2);
    }

    @Override
    public final ReportSender invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The repository is resolved before construction, so a failed lookup leaves no partly
        // built sender.
        return new ReportSender((ReportRepository) factory.get(Reflection.getOrCreateKotlinClass(ReportRepository.class), (Qualifier) null, (Function0) null));
    }
}
