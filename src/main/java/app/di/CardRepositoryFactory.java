package app.di;

import app.gateway.LoginRepository;
import app.mapping.BannerUseCase;
import il.ParametersHolder;
import kl.Scope;
import mh.Function2;
import nh.Intrinsics;
import nh.Lambda;
import nh.Reflection;

/**
 * Stateless, so one INSTANCE is shared. Each invoke builds a new BannerUseCase around the
 * LoginRepository taken from the scope, so that repository must be bound there.
 */
public final class CardRepositoryFactory extends Lambda implements Function2<Scope, ParametersHolder, BannerUseCase> {
    public static final CardRepositoryFactory INSTANCE = new CardRepositoryFactory();

    @Override // mh.Function2
    public BannerUseCase invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope factory = moduleScope;
        ParametersHolder it = parametersHolder;
        Intrinsics.e(factory, "$this$factory");
        Intrinsics.e(it, "it");
        return new BannerUseCase((LoginRepository) factory.b(Reflection.a(LoginRepository.class), null, null));
    }

    public CardRepositoryFactory() {
        super(2);
    }
}
