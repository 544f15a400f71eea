/*
 * Koin definition function that creates a new app.mapping.UserRepository around the
 * ProfileRepository resolved in the scope on each call.
 */
package app.di;

import app.gateway.ProfileRepository;
import app.mapping.UserRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import app.datasource.PenaltyApi;
import app.datasource.ProfileStorage;
import gateway.PenaltiesGateway;

/**
 * Koin definition building the app.mapping.UserRepository holder around the ProfileRepository.
 */
public final class UserRepositoryDefinition extends Lambda<UserRepository> implements Function2<Scope, ParametersHolder, UserRepository> {
    public static final UserRepositoryDefinition INSTANCE = new UserRepositoryDefinition();

    @Override
    public UserRepository invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        // The local only exists to be named in the null-check message. It refers to the same scope
        // object.
        Scope moduleScope2 = moduleScope;
        Intrinsics.checkNotNullParameter(moduleScope2, "$this$factory");
        // The holder is checked for null, but the repository takes nothing from it.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // An unqualified lookup; Koin throws if the type has no definition.
        return new UserRepository((ProfileRepository) moduleScope2.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), (Qualifier) null, (Function0) null));
    }

    public UserRepositoryDefinition() {
        // super(2) sets the lambda arity to two, one for the scope and one for the holder.
        super(2);
    }
}
