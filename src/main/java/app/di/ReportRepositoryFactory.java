/*
 * Adapts the gateway-layer ReportRepository from the Koin scope into the mapping-layer
 * ReportRepository of the same simple name, creating a new one per call. The parameters holder is
 * null-checked and unused.
 */
package app.di;

import app.mapping.ReportRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a ReportRepository from the ReportRepository in the scope.
 */
public final class ReportRepositoryFactory extends Lambda<ReportRepository> implements Function2<Scope, ParametersHolder, ReportRepository> {
    /**
     * Stateless shared instance.
     */
    public static final ReportRepositoryFactory INSTANCE = new ReportRepositoryFactory();

    public ReportRepositoryFactory() {
        super(2);
    }

    @Override
    public final ReportRepository invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        // Throws at once if a null parameters holder is passed, even though it is not read.
        Intrinsics.checkNotNullParameter(it, "it");
        // The gateway type is written fully qualified because the import already binds
        // ReportRepository to the mapping class.
        return new ReportRepository((app.gateway.ReportRepository) factory.get(Reflection.getOrCreateKotlinClass(app.gateway.ReportRepository.class), (Qualifier) null, (Function0) null));
    }
}
