/*
 * Builds a MarkEventAsReadUseCase for Koin from the EventRepository resolved in the scope; the
 * parameter holder is only checked for null.
 */
package app.di;

import app.gateway.EventRepository;
import app.mapping.MarkEventAsReadUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a MarkEventAsReadUseCase from the EventRepository in the scope.
 */
public final class MarkEventAsReadUseCaseFactory extends Lambda<MarkEventAsReadUseCase> implements Function2<Scope, ParametersHolder, MarkEventAsReadUseCase> {
    /**
     * One stateless instance serves every resolution.
     */
    public static final MarkEventAsReadUseCaseFactory INSTANCE = new MarkEventAsReadUseCaseFactory();

    public MarkEventAsReadUseCaseFactory() {
        super(2);
    }

    @Override
    public final MarkEventAsReadUseCase invoke(Scope factory, ParametersHolder it) {
        // Both null checks run before the lookup, so a null argument never reaches the scope.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // A new use case per call; the repository comes from the unqualified EventRepository
        // binding, and a missing one throws from get.
        return new MarkEventAsReadUseCase((EventRepository) factory.get(Reflection.getOrCreateKotlinClass(EventRepository.class), (Qualifier) null, (Function0) null));
    }
}
