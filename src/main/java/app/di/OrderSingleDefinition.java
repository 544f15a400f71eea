/*
 * Builds a ChatDataSource from a ChatApiService and a SocketRepository, both resolved from the
 * Koin scope without qualifiers or parameters.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import app.data.remote.ChatDataSource;
import app.remote.api.ChatApiService;
import realtime.SocketRepository;

public final class OrderSingleDefinition extends Lambda implements Function2 {
    public static final OrderSingleDefinition INSTANCE = new OrderSingleDefinition();

    public OrderSingleDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope single = (Scope) moduleScope;
        ParametersHolder it = (ParametersHolder) parametersHolder;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        // Both arguments are null-checked first; the holder plays no further part.
        Intrinsics.checkNotNullParameter(it, "it");
        // ChatApiService is resolved first, then SocketRepository, following left-to-right
        // argument evaluation; a failed first lookup skips the second.
        return new ChatDataSource((ChatApiService) single.get(Reflection.getOrCreateKotlinClass(ChatApiService.class), null, null), (SocketRepository) single.get(Reflection.getOrCreateKotlinClass(SocketRepository.class), null, null));
    }
}
