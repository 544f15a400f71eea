/*
 * Koin definition function that creates a DateUnitFormatter from the Context resolved in the
 * scope.
 */
package app.di;

import android.content.Context;
import app.mapping.DateUnitFormatter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class ContextStorageDefinition extends Lambda<DateUnitFormatter> implements Function2<Scope, ParametersHolder, DateUnitFormatter> {
    public static final ContextStorageDefinition INSTANCE = new ContextStorageDefinition();

    @Override
    public DateUnitFormatter invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope $this$factory = moduleScope;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // A new formatter is made on each call. The Context lookup has no qualifier and no
        // parameters, and it throws if no Context definition exists. PreferencesStoreDefinition
        // asks the scope for a DateUnitFormatter.
        return new DateUnitFormatter((Context) $this$factory.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, (Function0) null));
    }

    public ContextStorageDefinition() {
        // Arity two for scope and holder.
        super(2);
    }
}
