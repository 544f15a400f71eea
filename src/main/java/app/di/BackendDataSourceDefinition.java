package app.di;

import app.gateway.ChatRepository;
import app.mapping.ChatService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Koin definition building a new ChatService around the scope's ChatRepository.
 */
public final class BackendDataSourceDefinition extends Lambda implements Function2<Scope, il.a_2, ChatService> {
    public static final BackendDataSourceDefinition INSTANCE = new BackendDataSourceDefinition();

    @Override
    public ChatService invoke(Scope moduleScope, il.a_2 parametersHolder) {
        Scope $this$factory = moduleScope;
        // Both checks throw NullPointerException with the given name before ChatRepository is
        // looked up.
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new ChatService((ChatRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(ChatRepository.class), null, null));
    }

    public BackendDataSourceDefinition() {
        super(2);
    }
}
