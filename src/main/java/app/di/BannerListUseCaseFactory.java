/*
 * Builds a BannerListUseCase for Koin by resolving the LoginRepository from the scope it is
 * invoked on; the parameter holder is only checked for null, never read.
 */
package app.di;

import app.gateway.LoginRepository;
import app.mapping.BannerListUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a BannerListUseCase from the LoginRepository in the scope.
 */
public final class BannerListUseCaseFactory extends Lambda<BannerListUseCase> implements Function2<Scope, ParametersHolder, BannerListUseCase> {
    /**
     * Holds no fields, so this one instance serves every resolution.
     */
    public static final BannerListUseCaseFactory INSTANCE = new BannerListUseCaseFactory();

    public BannerListUseCaseFactory() {
        super(2);
    }

    @Override
    public final BannerListUseCase invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The null qualifier and null parameter function ask for the unqualified binding; a
        // missing binding throws from get before the constructor runs.
        return new BannerListUseCase((LoginRepository) factory.get(Reflection.getOrCreateKotlinClass(LoginRepository.class), (Qualifier) null, (Function0) null));
    }
}
