package app.di;

import app.gateway.SubscriptionRepository;
import app.mapping.SubscriptionUseCase;
import il.ParametersHolder;
import kl.Scope;
import mh.Function2;
import nh.Intrinsics;
import nh.Lambda;
import nh.Reflection;

/**
 * Stateless, so one INSTANCE is shared. Each invoke constructs a fresh SubscriptionUseCase, which
 * requires a SubscriptionRepository bound in the scope it receives.
 */
public final class ProfileRepositoryFactory extends Lambda implements Function2<Scope, ParametersHolder, SubscriptionUseCase> {
    public static final ProfileRepositoryFactory INSTANCE = new ProfileRepositoryFactory();

    @Override // mh.Function2
    public SubscriptionUseCase invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope factory = moduleScope;
        ParametersHolder it = parametersHolder;
        Intrinsics.e(factory, "$this$factory");
        Intrinsics.e(it, "it");
        return new SubscriptionUseCase((SubscriptionRepository) factory.b(Reflection.a(SubscriptionRepository.class), null, null));
    }

    public ProfileRepositoryFactory() {
        super(2);
    }
}
