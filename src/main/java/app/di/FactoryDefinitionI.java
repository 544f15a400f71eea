/*
 * Builds a UserLogoutHandler on top of the ProfileRepository resolved from the Koin Scope. Koin
 * calls the untyped invoke, which casts and delegates to the typed invoke for the null checks, the
 * lookup and construction.
 */
package app.di;

import app.mapping.UserLogoutHandler;
import app.gateway.ProfileRepository;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class FactoryDefinitionI extends Lambda implements Function2 {
    public static final FactoryDefinitionI INSTANCE = new FactoryDefinitionI();

    public FactoryDefinitionI() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Scope) obj, (ParametersHolder) obj2);
    }

    public final UserLogoutHandler invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // UserLogoutHandler is also requested by ListViewModelDefinition2 when it builds a
        // ProfileViewModel.
        return new UserLogoutHandler((ProfileRepository) factory.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), (Qualifier) null, (Function0) null));
    }
}
