/*
 * Builds the ChatGateway for Koin by resolving ChatApi and then ProfileStorage from the scope; the
 * parameter holder is checked for null but not read.
 */
package app.di;

import app.datasource.ChatApi;
import app.datasource.ProfileStorage;
import gateway.ChatGateway;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin single definition building the ChatGateway from the ChatApi and ProfileStorage in the scope, in the order its constructor takes them.
 */
public final class ChatRepositoryProvider extends Lambda<ChatGateway> implements Function2<Scope, ParametersHolder, ChatGateway> {
    public static final ChatRepositoryProvider INSTANCE = new ChatRepositoryProvider();

    public ChatRepositoryProvider() {
        super(2);
    }

    @Override
    public final ChatGateway invoke(Scope single, ParametersHolder it) {
        // Both checks run before any lookup, so a null receiver fails without touching the scope.
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookups run left to right; a missing ChatApi binding throws before ProfileStorage is
        // resolved, and a bound object of another type fails at its cast.
        return new ChatGateway(
                (ChatApi) single.get(Reflection.getOrCreateKotlinClass(ChatApi.class), (Qualifier) null, (Function0) null),
                (ProfileStorage) single.get(Reflection.getOrCreateKotlinClass(ProfileStorage.class), (Qualifier) null, (Function0) null));
    }
}
