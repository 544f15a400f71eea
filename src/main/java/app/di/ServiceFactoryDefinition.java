/*
 * Makes a VehicleStatusProvider from the VehicleRepository that factory.get returns. The untyped
 * invoke casts its two arguments and forwards them to the typed invoke, which checks both for null
 * before the lookup.
 */
package app.di;

import app.mapping.VehicleStatusProvider;
import app.gateway.VehicleRepository;

public final class ServiceFactoryDefinition extends nh.Lambda implements mh.Function2 {
    public static final ServiceFactoryDefinition INSTANCE = new ServiceFactoryDefinition();

    public ServiceFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((kl.Scope) obj, (il.ParametersHolder) obj2);
    }

    public final VehicleStatusProvider invoke(kl.Scope factory, il.ParametersHolder it) {
        nh.Intrinsics.checkNotNullParameter(factory, "$this$factory");
        nh.Intrinsics.checkNotNullParameter(it, "it");
        // Both trailing arguments to get are null, so only the class is passed to the lookup.
        return new VehicleStatusProvider((VehicleRepository) factory.get(nh.Reflection.getOrCreateKotlinClass(VehicleRepository.class), null, null));
    }
}
