/*
 * Koin definition function that builds a TimeLabelFactory from the Context and a DateUnitFormatter
 * resolved in the scope.
 */
package app.di;

import android.content.Context;
import app.mapping.DateUnitFormatter;
import app.mapping.TimeLabelFactory;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class PreferencesStoreDefinition extends Lambda<TimeLabelFactory> implements Function2<Scope, ParametersHolder, TimeLabelFactory> {
    public static final PreferencesStoreDefinition INSTANCE = new PreferencesStoreDefinition();

    @Override
    public TimeLabelFactory invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope $this$factory = moduleScope;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Context is resolved first, then DateUnitFormatter. That second lookup runs whatever
        // definition is registered for DateUnitFormatter, which may itself resolve Context again.
        // Either missing type makes Koin throw.
        return new TimeLabelFactory((Context) $this$factory.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, (Function0) null), (DateUnitFormatter) $this$factory.get(Reflection.getOrCreateKotlinClass(DateUnitFormatter.class), (Qualifier) null, (Function0) null));
    }

    public PreferencesStoreDefinition() {
        // Arity two for the scope and holder.
        super(2);
    }
}
