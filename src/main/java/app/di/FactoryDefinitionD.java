/*
 * Supplies an SmsUseCase built on the PreferenceSource resolved from the Koin Scope. The generic
 * invoke casts and delegates to the typed invoke, which checks its two arguments and fetches the
 * source.
 */
package app.di;

import app.mapping.SmsUseCase;
import app.datasource.PreferenceSource;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class FactoryDefinitionD extends Lambda implements Function2 {
    public static final FactoryDefinitionD INSTANCE = new FactoryDefinitionD();

    public FactoryDefinitionD() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Scope) obj, (ParametersHolder) obj2);
    }

    public final SmsUseCase invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Passing null as the last argument forwards no parameters to the PreferenceSource
        // definition, so that definition has to be buildable without any.
        return new SmsUseCase((PreferenceSource) factory.get(Reflection.getOrCreateKotlinClass(PreferenceSource.class), (Qualifier) null, (Function0) null));
    }
}
