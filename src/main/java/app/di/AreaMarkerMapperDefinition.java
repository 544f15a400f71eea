/*
 * Makes an AreaMarkerMapper that receives the Context registered in the Koin Scope. Koin calls the
 * untyped invoke, whose casts route to the typed invoke; there the receiver and parameters are
 * null-checked and the Context is fetched.
 */
package app.di;

import android.content.Context;
import app.mapping.AreaMarkerMapper;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AreaMarkerMapperDefinition extends Lambda implements Function2 {
    public static final AreaMarkerMapperDefinition INSTANCE = new AreaMarkerMapperDefinition();

    public AreaMarkerMapperDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Scope) obj, (ParametersHolder) obj2);
    }

    public final AreaMarkerMapper invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The ParametersHolder is never read here, so any parameters a caller supplies are ignored
        // and the Context comes only from the scope.
        return new AreaMarkerMapper((Context) factory.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, (Function0) null));
    }
}
