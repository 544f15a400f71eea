/*
 * Koin definition function that wraps the ConnectionStateSource from the scope in a new
 * ConnectionStateHolder.
 */
package app.di;

import app.datasource.ConnectionStateSource;
import app.mapping.ConnectionStateHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class ConfigProviderDefinition extends Lambda<ConnectionStateHolder> implements Function2<Scope, ParametersHolder, ConnectionStateHolder> {
    public static final ConfigProviderDefinition INSTANCE = new ConfigProviderDefinition();

    @Override
    public ConnectionStateHolder invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope $this$factory = moduleScope;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each call builds a new holder. Whether the source inside it is new or shared depends on
        // how ConnectionStateSource is registered. The lookup is unqualified and throws if no
        // definition exists.
        return new ConnectionStateHolder((ConnectionStateSource) $this$factory.get(Reflection.getOrCreateKotlinClass(ConnectionStateSource.class), (Qualifier) null, (Function0) null));
    }

    public ConfigProviderDefinition() {
        // Arity two for the scope and holder arguments.
        super(2);
    }
}
