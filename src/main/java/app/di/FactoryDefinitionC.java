/*
 * Makes an AppealSubmitter backed by the ReportRepository resolved from the Koin Scope. The
 * untyped invoke casts to Scope and ParametersHolder and calls the typed invoke, which null-checks
 * them and performs the lookup.
 */
package app.di;

import app.mapping.AppealSubmitter;
import app.gateway.ReportRepository;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class FactoryDefinitionC extends Lambda implements Function2 {
    public static final FactoryDefinitionC INSTANCE = new FactoryDefinitionC();

    public FactoryDefinitionC() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Scope) obj, (ParametersHolder) obj2);
    }

    public final AppealSubmitter invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // With a null qualifier only the unqualified ReportRepository definition can match, so a
        // registration that exists only under a qualifier makes this lookup throw.
        return new AppealSubmitter((ReportRepository) factory.get(Reflection.getOrCreateKotlinClass(ReportRepository.class), (Qualifier) null, (Function0) null));
    }
}
