package app.di;

import app.mapping.LocationUpdater;
import app.gateway.RideRepository;

/**
 * Builds a LocationUpdater over a RideRepository resolved from the Scope.
 */
public final class ClientFactoryDefinition extends nh.Lambda implements mh.Function2 {
    public static final ClientFactoryDefinition INSTANCE = new ClientFactoryDefinition();

    public ClientFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unchecked casts: wrong argument types fail with ClassCastException.
        return invoke((kl.Scope) obj, (il.ParametersHolder) obj2);
    }

    public final LocationUpdater invoke(kl.Scope factory, il.ParametersHolder it) {
        nh.Intrinsics.checkNotNullParameter(factory, "$this$factory");
        nh.Intrinsics.checkNotNullParameter(it, "it");
        // Each call creates a new updater. The parameters holder is ignored.
        return new LocationUpdater((RideRepository) factory.get(nh.Reflection.getOrCreateKotlinClass(RideRepository.class), null, null));
    }
}
