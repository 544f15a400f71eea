/*
 * One of three definitions here that build on the gateway ProfileRepository; UserReaderDefinition
 * and ValidateSmsUseCaseDefinition are the other two. This one returns a new UserLister per call
 * and ignores injection parameters.
 */
package app.di;

import app.gateway.ProfileRepository;
import app.mapping.UserLister;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a UserLister from the ProfileRepository in the scope.
 */
public final class UserListerDefinition extends Lambda<UserLister> implements Function2<Scope, ParametersHolder, UserLister> {
    public static final UserListerDefinition INSTANCE = new UserListerDefinition();

    public UserListerDefinition() {
        super(2);
    }

    @Override
    public final UserLister invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Whether UserLister objects share one repository depends on how ProfileRepository is
        // registered, not on this code.
        return new UserLister((ProfileRepository) factory.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), (Qualifier) null, (Function0) null));
    }
}
