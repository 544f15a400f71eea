/*
 * Builds a VehicleIconHolder from the Android Context registered in Koin.
 * VehicleIconProviderDefinition and VehicleTypeIconMapperFactory resolve the same Context.
 */
package app.di;

import android.content.Context;
import app.mapping.VehicleIconHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a VehicleIconHolder from the Context in the scope.
 */
public final class VehicleIconHolderDefinition extends Lambda<VehicleIconHolder> implements Function2<Scope, ParametersHolder, VehicleIconHolder> {
    /**
     * Holds nothing, so one object serves all calls.
     */
    public static final VehicleIconHolderDefinition INSTANCE = new VehicleIconHolderDefinition();

    public VehicleIconHolderDefinition() {
        super(2);
    }

    @Override
    public final VehicleIconHolder invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // A Context definition must exist in the container, or get throws and no holder is made.
        // Which Context is supplied is decided by that definition, not here.
        return new VehicleIconHolder((Context) factory.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, (Function0) null));
    }
}
