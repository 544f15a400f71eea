/*
 * Builds a NotificationUseCase for Koin from the EventRepository resolved in the scope, after
 * checking the scope and parameter holder for null.
 */
package app.di;

import app.gateway.EventRepository;
import app.mapping.NotificationUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a NotificationUseCase from the EventRepository in the scope.
 */
public final class NotificationUseCaseFactory extends Lambda<NotificationUseCase> implements Function2<Scope, ParametersHolder, NotificationUseCase> {
    public static final NotificationUseCaseFactory INSTANCE = new NotificationUseCaseFactory();

    public NotificationUseCaseFactory() {
        // The 2 passed to Lambda is the arity, matching the two arguments of invoke.
        super(2);
    }

    @Override
    public final NotificationUseCase invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolves EventRepository with a null qualifier and no parameters; an absent binding
        // throws from get and a bound object of another type fails at the cast, in both cases
        // before the constructor runs.
        return new NotificationUseCase((EventRepository) factory.get(Reflection.getOrCreateKotlinClass(EventRepository.class), (Qualifier) null, (Function0) null));
    }
}
