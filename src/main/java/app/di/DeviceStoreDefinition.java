/*
 * Definition function over a Koin scope that builds a ReportUseCase from the ReportRepository
 * resolved there. Its second argument is an il.a_2 rather than a ParametersHolder.
 */
package app.di;

import app.gateway.ReportRepository;
import app.mapping.ReportUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class DeviceStoreDefinition extends Lambda implements Function2<Scope, il.a_2, ReportUseCase> {
    public static final DeviceStoreDefinition INSTANCE = new DeviceStoreDefinition();

    @Override
    public ReportUseCase invoke(Scope moduleScope, il.a_2 parametersHolder) {
        Scope $this$factory = moduleScope;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Only the scope is used to resolve the repository. The second argument is checked for
        // null and then ignored.
        return new ReportUseCase((ReportRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(ReportRepository.class), null, null));
    }

    public DeviceStoreDefinition() {
        // Arity two, for the two invoke arguments.
        super(2);
    }
}
