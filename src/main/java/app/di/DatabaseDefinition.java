/*
 * Koin definition function that builds a ResourceProvider from the Context found in the scope.
 */
package app.di;

import android.content.Context;
import app.mapping.ResourceProvider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class DatabaseDefinition extends Lambda<ResourceProvider> implements Function2<Scope, ParametersHolder, ResourceProvider> {
    public static final DatabaseDefinition INSTANCE = new DatabaseDefinition();

    @Override
    public ResourceProvider invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope $this$factory = moduleScope;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The same unqualified Context lookup as the formatter and resolver definitions. Each call
        // creates a new ResourceProvider, while the Context it receives depends on that type's
        // registration.
        return new ResourceProvider((Context) $this$factory.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, (Function0) null));
    }

    public DatabaseDefinition() {
        // Arity two, matching the two invoke arguments.
        super(2);
    }
}
