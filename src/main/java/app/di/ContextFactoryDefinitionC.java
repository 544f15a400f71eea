/*
 * Builds a DeviceIdUpdater from two Koin lookups, the Context and the ProfileRepository. The
 * untyped invoke casts and forwards to the typed invoke, which checks its arguments and performs
 * both lookups in constructor order.
 */
package app.di;

import android.content.Context;
import app.mapping.DeviceIdUpdater;
import app.gateway.ProfileRepository;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ContextFactoryDefinitionC extends Lambda implements Function2 {
    public static final ContextFactoryDefinitionC INSTANCE = new ContextFactoryDefinitionC();

    public ContextFactoryDefinitionC() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Scope) obj, (ParametersHolder) obj2);
    }

    public final DeviceIdUpdater invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Java evaluates the arguments left to right, so the Context is resolved before the
        // ProfileRepository; if the second lookup throws, the first result goes unused and no
        // updater is made.
        return new DeviceIdUpdater((Context) factory.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, (Function0) null), (ProfileRepository) factory.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), (Qualifier) null, (Function0) null));
    }
}
