package app.di;

import app.mapping.VehicleLister;
import app.gateway.VehicleRepository;

/**
 * Builds a VehicleLister over a VehicleRepository resolved from the Scope.
 */
public final class FactoryDefinitionH extends nh.Lambda implements mh.Function2 {
    public static final FactoryDefinitionH INSTANCE = new FactoryDefinitionH();

    public FactoryDefinitionH() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unchecked casts: wrong argument types fail with ClassCastException.
        return invoke((kl.Scope) obj, (il.ParametersHolder) obj2);
    }

    public final VehicleLister invoke(kl.Scope factory, il.ParametersHolder it) {
        nh.Intrinsics.checkNotNullParameter(factory, "$this$factory");
        nh.Intrinsics.checkNotNullParameter(it, "it");
        // Each call creates a new lister. The parameters holder is ignored.
        return new VehicleLister((VehicleRepository) factory.get(nh.Reflection.getOrCreateKotlinClass(VehicleRepository.class), null, null));
    }
}
