/*
 * Builds GetBannerToShowUseCase over the LoginRepository resolved from the Koin scope, the same
 * dependency LoginUseCaseDefinition uses. Parameters supplied at injection time are never read.
 */
package app.di;

import app.gateway.LoginRepository;
import app.mapping.GetBannerToShowUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class GetBannerToShowUseCaseDefinition extends Lambda<GetBannerToShowUseCase> implements Function2<Scope, ParametersHolder, GetBannerToShowUseCase> {
    public static final GetBannerToShowUseCaseDefinition INSTANCE = new GetBannerToShowUseCaseDefinition();

    public GetBannerToShowUseCaseDefinition() {
        super(2);
    }

    @Override
    public final GetBannerToShowUseCase invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // With no qualifier, the unqualified LoginRepository binding is taken; if none exists,
        // Koin throws before the use case is constructed.
        return new GetBannerToShowUseCase((LoginRepository) factory.get(Reflection.getOrCreateKotlinClass(LoginRepository.class), (Qualifier) null, (Function0) null));
    }
}
