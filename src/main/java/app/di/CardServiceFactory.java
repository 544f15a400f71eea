package app.di;

import app.gateway.LoginRepository;
import app.mapping.BannerCreator;
import il.ParametersHolder;
import kl.Scope;
import mh.Function2;
import nh.Intrinsics;
import nh.Lambda;
import nh.Reflection;

/**
 * Stateless, so one INSTANCE is shared. Each invoke builds a new BannerCreator from the
 * LoginRepository in the scope, so that repository must be bound there.
 */
public final class CardServiceFactory extends Lambda implements Function2<Scope, ParametersHolder, BannerCreator> {
    public static final CardServiceFactory INSTANCE = new CardServiceFactory();

    @Override // mh.Function2
    public BannerCreator invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope factory = moduleScope;
        ParametersHolder it = parametersHolder;
        Intrinsics.e(factory, "$this$factory");
        Intrinsics.e(it, "it");
        return new BannerCreator((LoginRepository) factory.b(Reflection.a(LoginRepository.class), null, null));
    }

    public CardServiceFactory() {
        super(2);
    }
}
