/*
 * Creates a GetSubscriptionsUseCase from the gateway SubscriptionRepository resolved in the Koin
 * scope, the same dependency SubscriptionRepositoryFactory wraps. The parameters holder is
 * null-checked and otherwise unused.
 */
package app.di;

import app.gateway.SubscriptionRepository;
import app.mapping.GetSubscriptionsUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Builds GetSubscriptionsUseCase over app.gateway.SubscriptionRepository, not the app.mapping class
 * with the same simple name.
 */
public final class SubscriptionUseCaseDefinition extends Lambda<GetSubscriptionsUseCase> implements Function2<Scope, ParametersHolder, GetSubscriptionsUseCase> {
    public static final SubscriptionUseCaseDefinition INSTANCE = new SubscriptionUseCaseDefinition();

    public SubscriptionUseCaseDefinition() {
        super(2);
    }

    @Override
    public final GetSubscriptionsUseCase invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The import makes the simple name SubscriptionRepository mean the gateway type, so this
        // cast and lookup need no qualification. Changing that import would change which binding
        // is requested.
        return new GetSubscriptionsUseCase((SubscriptionRepository) factory.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), (Qualifier) null, (Function0) null));
    }
}
