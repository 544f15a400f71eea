/*
 * Wraps the Android Context from the Koin scope in a new ContextProvider on each call. The
 * parameters holder is checked for null and never read.
 */
package app.di;

import android.content.Context;
import app.mapping.ContextProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ContextProviderDefinition extends Lambda implements Function2<Scope, ParametersHolder, ContextProvider> {
    public static final ContextProviderDefinition INSTANCE = new ContextProviderDefinition();

    public ContextProviderDefinition() {
        super(2);
    }

    @Override
    public final ContextProvider invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The Context lookup has no qualifier, so it takes whatever unqualified Context binding
        // the scope sees, and Koin throws if there is none.
        return new ContextProvider((Context) factory.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, (Function0) null));
    }
}
