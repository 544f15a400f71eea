/*
 * Creates SessionPreferences over the Context found in the Koin Scope. The generic invoke casts
 * its arguments to the typed invoke, which checks both for null, resolves the Context and
 * constructs the preferences object.
 */
package app.di;

import android.content.Context;
import app.data.SessionPreferences;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ContextServiceDefinition extends Lambda implements Function2 {
    public static final ContextServiceDefinition INSTANCE = new ContextServiceDefinition();

    public ContextServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Scope) obj, (ParametersHolder) obj2);
    }

    public final SessionPreferences invoke(Scope single, ParametersHolder it) {
        // The receiver name passed here is $this$single; it only changes the text of the error
        // raised for a null argument, and the check itself works as in the other definitions.
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new SessionPreferences((Context) single.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, (Function0) null));
    }
}
