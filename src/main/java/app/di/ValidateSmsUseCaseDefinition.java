/*
 * Builds a new ValidateSmsUseCase over the gateway ProfileRepository, the same type the user
 * lister and reader definitions resolve. The parameter holder is checked but not used.
 */
package app.di;

import app.gateway.ProfileRepository;
import app.mapping.ValidateSmsUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a ValidateSmsUseCase from the ProfileRepository in the scope.
 */
public final class ValidateSmsUseCaseDefinition extends Lambda<ValidateSmsUseCase> implements Function2<Scope, ParametersHolder, ValidateSmsUseCase> {
    /**
     * No state, so this single instance is reused for every resolution.
     */
    public static final ValidateSmsUseCaseDefinition INSTANCE = new ValidateSmsUseCaseDefinition();

    public ValidateSmsUseCaseDefinition() {
        super(2);
    }

    @Override
    public final ValidateSmsUseCase invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // No qualifier and no parameters are passed, so the default ProfileRepository definition
        // is used as registered.
        return new ValidateSmsUseCase((ProfileRepository) factory.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), (Qualifier) null, (Function0) null));
    }
}
