/*
 * Builds a new UserHolder over the ProfileRepository resolved from the Koin scope on each call;
 * UserProviderDefinition uses the same repository. Injection-time parameters are ignored.
 */
package app.di;

import app.gateway.ProfileRepository;
import app.mapping.UserHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class UserHolderDefinition extends Lambda<UserHolder> implements Function2<Scope, ParametersHolder, UserHolder> {
    public static final UserHolderDefinition INSTANCE = new UserHolderDefinition();

    public UserHolderDefinition() {
        super(2);
    }

    @Override
    public final UserHolder invoke(Scope factory, ParametersHolder it) {
        // Both null checks run first, so a null scope fails without reaching Koin.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // A missing unqualified ProfileRepository binding makes Koin throw before the holder is
        // constructed.
        return new UserHolder((ProfileRepository) factory.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), (Qualifier) null, (Function0) null));
    }
}
