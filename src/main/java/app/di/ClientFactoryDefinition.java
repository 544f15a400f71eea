/*
 * Supplies a LocationUpdater built on the RideRepository resolved from the Koin Scope. The
 * Object-typed invoke casts to Scope and ParametersHolder and calls the typed overload, which
 * checks both arguments and does the lookup.
 */
package app.di;

import app.mapping.LocationUpdater;
import app.gateway.RideRepository;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ClientFactoryDefinition extends Lambda implements Function2 {
    public static final ClientFactoryDefinition INSTANCE = new ClientFactoryDefinition();

    public ClientFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // A caller passing anything other than a Scope and a ParametersHolder gets a
        // ClassCastException here, before any null check runs.
        return invoke((Scope) obj, (ParametersHolder) obj2);
    }

    public final LocationUpdater invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new LocationUpdater((RideRepository) factory.get(Reflection.getOrCreateKotlinClass(RideRepository.class), (Qualifier) null, (Function0) null));
    }
}
