/*
 * Creates a WizardStepsMapper around the SavedLocationsSource resolved from the Koin scope, after
 * null-checking the scope and parameter holder.
 */
package app.di;

import app.datasource.SavedLocationsSource;
import gateway.WizardStepsMapper;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ReportStoreSingleDefinition extends Lambda implements Function2 {
    /**
     * One shared instance; the class has no fields.
     */
    public static final ReportStoreSingleDefinition INSTANCE = new ReportStoreSingleDefinition();

    public ReportStoreSingleDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope single = (Scope) moduleScope;
        ParametersHolder it = (ParametersHolder) parametersHolder;
        // A null holder throws here even though nothing later reads it.
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The unqualified SavedLocationsSource definition is requested with no parameters; a
        // missing one makes get throw.
        return new WizardStepsMapper((SavedLocationsSource) single.get(Reflection.getOrCreateKotlinClass(SavedLocationsSource.class), (Qualifier) null, (Function0) null));
    }
}
