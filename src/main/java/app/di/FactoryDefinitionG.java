package app.di;

import app.mapping.ReportDetailStore;
import app.gateway.ReportRepository;

/**
 * Builds a ReportDetailStore over a ReportRepository resolved from the Scope.
 */
public final class FactoryDefinitionG extends nh.Lambda implements mh.Function2 {
    public static final FactoryDefinitionG INSTANCE = new FactoryDefinitionG();

    public FactoryDefinitionG() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unchecked casts: wrong argument types fail with ClassCastException.
        return invoke((kl.Scope) obj, (il.ParametersHolder) obj2);
    }

    public final ReportDetailStore invoke(kl.Scope factory, il.ParametersHolder it) {
        nh.Intrinsics.checkNotNullParameter(factory, "$this$factory");
        nh.Intrinsics.checkNotNullParameter(it, "it");
        // Each call creates a new store. The parameters holder is ignored.
        return new ReportDetailStore((ReportRepository) factory.get(nh.Reflection.getOrCreateKotlinClass(ReportRepository.class), null, null));
    }
}
