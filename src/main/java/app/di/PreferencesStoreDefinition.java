package app.di;

import android.content.Context;
import app.mapping.DateUnitFormatter;
import app.mapping.TimeLabelFactory;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Koin definition building a TimeLabelFactory from Context and DateUnitFormatter. A missing
 * registration for either makes Koin throw at resolution.
 */
public final class PreferencesStoreDefinition extends Lambda implements Function2<Scope, il.a_2, TimeLabelFactory> {
    public static final PreferencesStoreDefinition INSTANCE = new PreferencesStoreDefinition();

    @Override
    public TimeLabelFactory invoke(Scope moduleScope, il.a_2 parametersHolder) {
        Scope $this$factory = moduleScope;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Context is resolved first, then DateUnitFormatter, matching the constructor's parameter
        // order.
        return new TimeLabelFactory((Context) $this$factory.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (DateUnitFormatter) $this$factory.get(Reflection.getOrCreateKotlinClass(DateUnitFormatter.class), null, null));
    }

    public PreferencesStoreDefinition() {
        super(2);
    }
}
