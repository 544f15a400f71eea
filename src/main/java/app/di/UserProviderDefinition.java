/*
 * Creates a UserProvider from the ProfileRepository in the Koin scope, the same dependency
 * UserHolderDefinition consumes. The parameters holder is null-checked and never read.
 */
package app.di;

import app.gateway.ProfileRepository;
import app.mapping.UserProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class UserProviderDefinition extends Lambda<UserProvider> implements Function2<Scope, ParametersHolder, UserProvider> {
    public static final UserProviderDefinition INSTANCE = new UserProviderDefinition();

    public UserProviderDefinition() {
        super(2);
    }

    @Override
    public final UserProvider invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolution and construction repeat on every invoke, so each result is a separate
        // UserProvider. A missing binding surfaces as a Koin exception here.
        return new UserProvider((ProfileRepository) factory.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), (Qualifier) null, (Function0) null));
    }
}
