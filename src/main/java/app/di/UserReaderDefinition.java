/*
 * Supplies the app.mapping UserReader that WizardStartupCheckerDefinition resolves, built over the
 * gateway ProfileRepository. Each call makes a new reader.
 */
package app.di;

import app.gateway.ProfileRepository;
import app.mapping.UserReader;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a UserReader from the ProfileRepository in the scope.
 */
public final class UserReaderDefinition extends Lambda<UserReader> implements Function2<Scope, ParametersHolder, UserReader> {
    /**
     * Stateless, so one shared object covers every call.
     */
    public static final UserReaderDefinition INSTANCE = new UserReaderDefinition();

    public UserReaderDefinition() {
        super(2);
    }

    @Override
    public final UserReader invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolution fails with an exception if ProfileRepository has no unqualified definition.
        return new UserReader((ProfileRepository) factory.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), (Qualifier) null, (Function0) null));
    }
}
