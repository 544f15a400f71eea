package app.di;

import android.content.Context;
import app.mapping.DeviceIdUpdater;
import app.gateway.ProfileRepository;

/**
 * Builds a DeviceIdUpdater that needs both the Context and a ProfileRepository from the Scope.
 */
public final class ContextFactoryDefinitionC extends nh.Lambda implements mh.Function2 {
    public static final ContextFactoryDefinitionC INSTANCE = new ContextFactoryDefinitionC();

    public ContextFactoryDefinitionC() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unchecked casts: wrong argument types fail with ClassCastException.
        return invoke((kl.Scope) obj, (il.ParametersHolder) obj2);
    }

    public final DeviceIdUpdater invoke(kl.Scope factory, il.ParametersHolder it) {
        nh.Intrinsics.checkNotNullParameter(factory, "$this$factory");
        nh.Intrinsics.checkNotNullParameter(it, "it");
        // Arguments follow constructor order, Context first. The parameters holder is ignored.
        return new DeviceIdUpdater((Context) factory.get(nh.Reflection.getOrCreateKotlinClass(Context.class), null, null), (ProfileRepository) factory.get(nh.Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null));
    }
}
