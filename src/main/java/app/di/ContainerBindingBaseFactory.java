/*
 * Builds a ContainerBindingBase for Koin from the ConnectionStateSource resolved out of the scope;
 * the parameter holder is only checked for null.
 */
package app.di;

import app.datasource.ConnectionStateSource;
import app.mapping.ContainerBindingBase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a ContainerBindingBase from the ConnectionStateSource in the scope.
 */
public final class ContainerBindingBaseFactory extends Lambda<ContainerBindingBase> implements Function2<Scope, ParametersHolder, ContainerBindingBase> {
    public static final ContainerBindingBaseFactory INSTANCE = new ContainerBindingBaseFactory();

    public ContainerBindingBaseFactory() {
        // The 2 passed to Lambda is the arity, matching the two arguments of invoke.
        super(2);
    }

    @Override
    public final ContainerBindingBase invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // A new ContainerBindingBase comes out of each call; the source passed in is whatever the
        // scope's unqualified definition for ConnectionStateSource returns, and a missing
        // definition throws from get.
        return new ContainerBindingBase((ConnectionStateSource) factory.get(Reflection.getOrCreateKotlinClass(ConnectionStateSource.class), (Qualifier) null, (Function0) null));
    }
}
