package app.di;

import app.mapping.AppealSubmitter;
import app.gateway.ReportRepository;

/**
 * Builds an AppealSubmitter over a ReportRepository resolved from the Scope.
 */
public final class FactoryDefinitionC extends nh.Lambda implements mh.Function2 {
    public static final FactoryDefinitionC INSTANCE = new FactoryDefinitionC();

    public FactoryDefinitionC() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unchecked casts: wrong argument types fail with ClassCastException.
        return invoke((kl.Scope) obj, (il.ParametersHolder) obj2);
    }

    public final AppealSubmitter invoke(kl.Scope factory, il.ParametersHolder it) {
        nh.Intrinsics.checkNotNullParameter(factory, "$this$factory");
        nh.Intrinsics.checkNotNullParameter(it, "it");
        // Each call creates a new submitter. The parameters holder is ignored.
        return new AppealSubmitter((ReportRepository) factory.get(nh.Reflection.getOrCreateKotlinClass(ReportRepository.class), null, null));
    }
}
