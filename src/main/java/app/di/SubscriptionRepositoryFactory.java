/*
 * Builds the app.mapping SubscriptionRepository around the app.gateway SubscriptionRepository
 * resolved from the Koin scope. Both types share a simple name, which is why the gateway one is
 * written fully qualified. Injection-time parameters are ignored.
 */
package app.di;

import app.mapping.SubscriptionRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class SubscriptionRepositoryFactory extends Lambda<SubscriptionRepository> implements Function2<Scope, ParametersHolder, SubscriptionRepository> {
    public static final SubscriptionRepositoryFactory INSTANCE = new SubscriptionRepositoryFactory();

    public SubscriptionRepositoryFactory() {
        super(2);
    }

    @Override
    public final SubscriptionRepository invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Koin throws here if no unqualified gateway SubscriptionRepository is registered.
        // SubscriptionUseCaseDefinition depends on the same binding.
        return new SubscriptionRepository((app.gateway.SubscriptionRepository) factory.get(Reflection.getOrCreateKotlinClass(app.gateway.SubscriptionRepository.class), (Qualifier) null, (Function0) null));
    }
}
