/*
 * Produces a new PaymentSystemIconMapper on every call, resolving nothing from the scope; its two
 * arguments exist only to fit the two-argument function shape.
 */
package app.di;

import app.mapping.PaymentSystemIconMapper;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FactoryNoArgTwoDefinition extends Lambda implements Function2 {
    public static final FactoryNoArgTwoDefinition INSTANCE = new FactoryNoArgTwoDefinition();

    public FactoryNoArgTwoDefinition() {
        // Arity 2 tells the Kotlin Lambda base class how many arguments invoke accepts.
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope factory = (Scope) moduleScope;
        ParametersHolder it = (ParametersHolder) parametersHolder;
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new PaymentSystemIconMapper();
    }
}
