/*
 * Koin definition function that wraps the ChatRepository resolved from the scope in a new
 * ChatUseCase.
 */
package app.di;

import app.gateway.ChatRepository;
import app.mapping.ChatUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class LocalCacheDefinition extends Lambda<ChatUseCase> implements Function2<Scope, ParametersHolder, ChatUseCase> {
    public static final LocalCacheDefinition INSTANCE = new LocalCacheDefinition();

    @Override
    public ChatUseCase invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope $this$factory = moduleScope;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // This is the same lookup as in BackendDataSourceDefinition, which builds a ChatService.
        // Whether both get one ChatRepository object depends on how that type is registered.
        return new ChatUseCase((ChatRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(ChatRepository.class), (Qualifier) null, (Function0) null));
    }

    public LocalCacheDefinition() {
        // Arity two for scope and holder.
        super(2);
    }
}
