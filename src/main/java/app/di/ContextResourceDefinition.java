package app.di;

import android.content.Context;
import app.mapping.TimeStringResolver;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Koin definition building a TimeStringResolver from the scope's Context.
 */
public final class ContextResourceDefinition extends Lambda implements Function2<Scope, il.a_2, TimeStringResolver> {
    public static final ContextResourceDefinition INSTANCE = new ContextResourceDefinition();

    @Override
    public TimeStringResolver invoke(Scope moduleScope, il.a_2 parametersHolder) {
        Scope $this$factory = moduleScope;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Context is looked up by class with no qualifier, so the scope's unqualified Context
        // definition is used.
        return new TimeStringResolver((Context) $this$factory.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    public ContextResourceDefinition() {
        super(2);
    }
}
