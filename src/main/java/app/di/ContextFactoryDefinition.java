/*
 * Creates a new AreaOverlayMapper each call, handing it the Android Context that the Koin scope
 * resolves.
 */
package app.di;

import android.content.Context;
import app.mapping.AreaOverlayMapper;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ContextFactoryDefinition extends Lambda implements Function2 {
    public static final ContextFactoryDefinition INSTANCE = new ContextFactoryDefinition();

    public ContextFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope factory = (Scope) moduleScope;
        ParametersHolder it = (ParametersHolder) parametersHolder;
        // Null checks on both arguments run first; the holder is not read afterwards.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Context is looked up by its class with no qualifier, so the scope must hold an
        // unqualified Context definition or this throws.
        return new AreaOverlayMapper((Context) factory.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, (Function0) null));
    }
}
