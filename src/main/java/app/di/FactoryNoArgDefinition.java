/*
 * Produces a new PaymentCardIconMapper on every call; the scope and parameter holder are only
 * checked for null, because the mapper takes no constructor arguments.
 */
package app.di;

import app.mapping.PaymentCardIconMapper;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FactoryNoArgDefinition extends Lambda implements Function2 {
    public static final FactoryNoArgDefinition INSTANCE = new FactoryNoArgDefinition();

    public FactoryNoArgDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope factory = (Scope) moduleScope;
        ParametersHolder it = (ParametersHolder) parametersHolder;
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // No scope lookup happens, so this call cannot fail on a missing definition.
        return new PaymentCardIconMapper();
    }
}
