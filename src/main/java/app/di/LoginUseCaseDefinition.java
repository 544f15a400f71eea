/*
 * Creates a LoginUseCase around the LoginRepository looked up from the Koin scope, a fresh one for
 * every invocation. The parameters holder is only null-checked.
 */
package app.di;

import app.gateway.LoginRepository;
import app.mapping.LoginUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class LoginUseCaseDefinition extends Lambda implements Function2<Scope, ParametersHolder, LoginUseCase> {
    public static final LoginUseCaseDefinition INSTANCE = new LoginUseCaseDefinition();

    public LoginUseCaseDefinition() {
        super(2);
    }

    @Override
    public final LoginUseCase invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // A missing LoginRepository binding makes Koin throw here.
        // GetBannerToShowUseCaseDefinition resolves the same type and fails the same way.
        return new LoginUseCase((LoginRepository) factory.get(Reflection.getOrCreateKotlinClass(LoginRepository.class), (Qualifier) null, (Function0) null));
    }
}
