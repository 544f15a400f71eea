package app.di;

import app.datasource.ConnectionStateSource;
import app.mapping.ConnectionStateHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Koin definition that wraps the scope's ConnectionStateSource in a new ConnectionStateHolder.
 */
public final class ConfigProviderDefinition extends Lambda implements Function2<Scope, il.a_2, ConnectionStateHolder> {
    public static final ConfigProviderDefinition INSTANCE = new ConfigProviderDefinition();

    @Override
    public ConnectionStateHolder invoke(Scope moduleScope, il.a_2 parametersHolder) {
        Scope $this$factory = moduleScope;
        // Null checks run first, so a null argument fails with its parameter name rather than
        // inside the lookup.
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new ConnectionStateHolder((ConnectionStateSource) $this$factory.get(Reflection.getOrCreateKotlinClass(ConnectionStateSource.class), null, null));
    }

    public ConfigProviderDefinition() {
        super(2);
    }
}
