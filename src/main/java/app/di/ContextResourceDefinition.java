/*
 * Koin definition function that builds a TimeStringResolver from the Android Context registered in
 * the scope.
 */
package app.di;

import android.content.Context;
import app.mapping.TimeStringResolver;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class ContextResourceDefinition extends Lambda<TimeStringResolver> implements Function2<Scope, ParametersHolder, TimeStringResolver> {
    public static final ContextResourceDefinition INSTANCE = new ContextResourceDefinition();

    @Override
    public TimeStringResolver invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope $this$factory = moduleScope;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Context is looked up by its class with no qualifier, so the scope needs a definition for
        // android.content.Context itself, or Koin throws. DateUnitFormatter and ResourceProvider
        // rely on the same lookup.
        return new TimeStringResolver((Context) $this$factory.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, (Function0) null));
    }

    public ContextResourceDefinition() {
        // Arity two, matching invoke.
        super(2);
    }
}
