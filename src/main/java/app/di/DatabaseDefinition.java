package app.di;

import android.content.Context;
import app.mapping.ResourceProvider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Koin definition building a ResourceProvider from the scope's Context.
 */
public final class DatabaseDefinition extends Lambda implements Function2<Scope, il.a_2, ResourceProvider> {
    public static final DatabaseDefinition INSTANCE = new DatabaseDefinition();

    @Override
    public ResourceProvider invoke(Scope moduleScope, il.a_2 parametersHolder) {
        Scope $this$factory = moduleScope;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Context is an unqualified lookup, and Koin throws if none is registered.
        return new ResourceProvider((Context) $this$factory.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    public DatabaseDefinition() {
        super(2);
    }
}
