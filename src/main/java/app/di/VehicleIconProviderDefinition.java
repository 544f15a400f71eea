/*
 * Builds a new VehicleIconProvider around the Context that Koin holds. The icon holder and type
 * icon mapper definitions take the same Context.
 */
package app.di;

import android.content.Context;
import app.mapping.VehicleIconProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a VehicleIconProvider from the Context in the scope.
 */
public final class VehicleIconProviderDefinition extends Lambda<VehicleIconProvider> implements Function2<Scope, ParametersHolder, VehicleIconProvider> {
    /**
     * Shared stateless instance.
     */
    public static final VehicleIconProviderDefinition INSTANCE = new VehicleIconProviderDefinition();

    public VehicleIconProviderDefinition() {
        super(2);
    }

    @Override
    public final VehicleIconProvider invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Without a registered Context this get throws, so no provider is created. The injection
        // parameters are never read.
        return new VehicleIconProvider((Context) factory.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, (Function0) null));
    }
}
