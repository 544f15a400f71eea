/*
 * Each call creates a ReportLister backed by the ReportRepository resolved from the given Koin
 * scope; nothing is cached here, so whether the repository is shared depends only on how it is
 * bound.
 */
package app.di;

import app.gateway.ReportRepository;
import app.mapping.ReportLister;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class SettingsRepositoryFactory extends Lambda<ReportLister> implements Function2<Scope, ParametersHolder, ReportLister> {
    public static final SettingsRepositoryFactory INSTANCE = new SettingsRepositoryFactory();

    @Override // mh.Function2
    public ReportLister invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope factory = moduleScope;
        ParametersHolder it = parametersHolder;
        // Both arguments are null-checked; the quoted labels only name them in the error.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // No qualifier and no parameters means the default ReportRepository binding is used, or
        // Koin throws an exception.
        return new ReportLister((ReportRepository) factory.get(Reflection.getOrCreateKotlinClass(ReportRepository.class), (Qualifier) null, (Function0) null));
    }

    public SettingsRepositoryFactory() {
        super(2);
    }
}
