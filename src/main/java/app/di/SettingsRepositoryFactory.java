package app.di;

import app.gateway.ReportRepository;
import app.mapping.ReportLister;
import il.ParametersHolder;
import kl.Scope;
import mh.Function2;
import nh.Intrinsics;
import nh.Lambda;
import nh.Reflection;

/**
 * Stateless, so one INSTANCE is shared. Each invoke builds a new ReportLister from the
 * ReportRepository in the scope, so that repository must be bound there.
 */
public final class SettingsRepositoryFactory extends Lambda implements Function2<Scope, ParametersHolder, ReportLister> {
    public static final SettingsRepositoryFactory INSTANCE = new SettingsRepositoryFactory();

    @Override // mh.Function2
    public ReportLister invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope factory = moduleScope;
        ParametersHolder it = parametersHolder;
        Intrinsics.e(factory, "$this$factory");
        Intrinsics.e(it, "it");
        return new ReportLister((ReportRepository) factory.b(Reflection.a(ReportRepository.class), null, null));
    }

    public SettingsRepositoryFactory() {
        super(2);
    }
}
