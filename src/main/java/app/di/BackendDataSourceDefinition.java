/*
 * Koin definition function that wraps the ChatRepository resolved from the scope in a new
 * ChatService.
 */
package app.di;

import app.gateway.ChatRepository;
import app.mapping.ChatService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class BackendDataSourceDefinition extends Lambda<ChatService> implements Function2<Scope, ParametersHolder, ChatService> {
    public static final BackendDataSourceDefinition INSTANCE = new BackendDataSourceDefinition();

    @Override
    public ChatService invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope $this$factory = moduleScope;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The Qualifier and Function0 casts only give the two nulls a type. The result is the
        // default ChatRepository definition with no parameters, and Koin throws rather than
        // returning null if none is registered.
        return new ChatService((ChatRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(ChatRepository.class), (Qualifier) null, (Function0) null));
    }

    public BackendDataSourceDefinition() {
        // Arity two, matching the scope and holder taken by invoke.
        super(2);
    }
}
