/*
 * Builds a ProfileProvider around the ProfileRepository found in the given Koin scope, a new one
 * per call. ProfileProvider is also one of the types CheckoutViewModelProvider asks the scope for.
 */
package app.di;

import app.gateway.ProfileRepository;
import app.mapping.ProfileProvider;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class ProductServiceFactory extends Lambda<ProfileProvider> implements Function2<Scope, ParametersHolder, ProfileProvider> {
    public static final ProductServiceFactory INSTANCE = new ProductServiceFactory();

    @Override // mh.Function2
    public ProfileProvider invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope factory = moduleScope;
        ParametersHolder it = parametersHolder;
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Uses the default ProfileRepository binding, with no qualifier and no parameters; Koin
        // throws if there is none.
        return new ProfileProvider((ProfileRepository) factory.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), (Qualifier) null, (Function0) null));
    }

    public ProductServiceFactory() {
        // Arity 2 matches the two arguments invoke takes.
        super(2);
    }
}
