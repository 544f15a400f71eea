package app.di;

import app.mapping.UserLogoutHandler;
import app.gateway.ProfileRepository;

/**
 * Builds a UserLogoutHandler over a ProfileRepository resolved from the Scope.
 */
public final class FactoryDefinitionI extends nh.Lambda implements mh.Function2 {
    public static final FactoryDefinitionI INSTANCE = new FactoryDefinitionI();

    public FactoryDefinitionI() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unchecked casts: wrong argument types fail with ClassCastException.
        return invoke((kl.Scope) obj, (il.ParametersHolder) obj2);
    }

    public final UserLogoutHandler invoke(kl.Scope factory, il.ParametersHolder it) {
        nh.Intrinsics.checkNotNullParameter(factory, "$this$factory");
        nh.Intrinsics.checkNotNullParameter(it, "it");
        // Each call creates a new handler. The parameters holder is ignored.
        return new UserLogoutHandler((ProfileRepository) factory.get(nh.Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null));
    }
}
