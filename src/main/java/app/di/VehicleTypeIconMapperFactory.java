/*
 * Builds the VehicleTypeIconMapper that StartRentViewModelProvider injects, using the Android
 * Context from the scope.
 */
package app.di;

import android.content.Context;
import app.mapping.VehicleTypeIconMapper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a VehicleTypeIconMapper from the Context in the scope.
 */
public final class VehicleTypeIconMapperFactory extends Lambda<VehicleTypeIconMapper> implements Function2<Scope, ParametersHolder, VehicleTypeIconMapper> {
    /**
     * No fields, so the single INSTANCE is reused.
     */
    public static final VehicleTypeIconMapperFactory INSTANCE = new VehicleTypeIconMapperFactory();

    public VehicleTypeIconMapperFactory() {
        super(2);
    }

    @Override
    public final VehicleTypeIconMapper invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Fails inside get when no Context is registered. Which Context arrives is up to its own
        // definition, and the injection parameters play no part.
        return new VehicleTypeIconMapper((Context) factory.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, (Function0) null));
    }
}
