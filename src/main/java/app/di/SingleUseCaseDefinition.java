/*
 * Creates a FaqsGateway from the FaqApi resolved from the Koin Scope. Koin calls the untyped
 * invoke, which casts and forwards to the typed invoke; that method null-checks its arguments and
 * passes the fetched API to the constructor.
 */
package app.di;

import gateway.FaqsGateway;
import app.datasource.FaqApi;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SingleUseCaseDefinition extends Lambda implements Function2 {
    public static final SingleUseCaseDefinition INSTANCE = new SingleUseCaseDefinition();

    public SingleUseCaseDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Scope) obj, (ParametersHolder) obj2);
    }

    public final FaqsGateway invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // With no qualifier given, the lookup matches the default FaqApi definition, and an absent
        // one makes it throw before construction.
        return new FaqsGateway((FaqApi) single.get(Reflection.getOrCreateKotlinClass(FaqApi.class), (Qualifier) null, (Function0) null));
    }
}
