/*
 * Constructs a ReportWriter from the ReportRepository in the Koin scope, the third report type
 * built over that repository. Parameters supplied at injection time are not consulted.
 */
package app.di;

import app.gateway.ReportRepository;
import app.mapping.ReportWriter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ReportWriterDefinition extends Lambda<ReportWriter> implements Function2<Scope, ParametersHolder, ReportWriter> {
    public static final ReportWriterDefinition INSTANCE = new ReportWriterDefinition();

    public ReportWriterDefinition() {
        super(2);
    }

    @Override
    public final ReportWriter invoke(Scope factory, ParametersHolder it) {
        // Both null checks run before the lookup, so a null scope fails on $this$factory without
        // touching Koin.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ReportWriter((ReportRepository) factory.get(Reflection.getOrCreateKotlinClass(ReportRepository.class), (Qualifier) null, (Function0) null));
    }
}
