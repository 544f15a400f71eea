package app.di;

import app.gateway.ProfileRepository;
import app.mapping.ProfileProvider;
import il.ParametersHolder;
import kl.Scope;
import mh.Function2;
import nh.Intrinsics;
import nh.Lambda;
import nh.Reflection;

/**
 * Stateless, so one INSTANCE is shared. Each invoke builds a new ProfileProvider from the
 * ProfileRepository in the scope, so that repository must be bound there.
 */
public final class ProductServiceFactory extends Lambda implements Function2<Scope, ParametersHolder, ProfileProvider> {
    public static final ProductServiceFactory INSTANCE = new ProductServiceFactory();

    @Override // mh.Function2
    public ProfileProvider invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope factory = moduleScope;
        ParametersHolder it = parametersHolder;
        Intrinsics.e(factory, "$this$factory");
        Intrinsics.e(it, "it");
        return new ProfileProvider((ProfileRepository) factory.b(Reflection.a(ProfileRepository.class), null, null));
    }

    public ProductServiceFactory() {
        super(2);
    }
}
