/*
 * Builds a PenaltiesDataSource around the PenaltiesApi that the Koin scope resolves, as a
 * two-argument function taking the scope and a parameter holder.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import app.data.remote.PenaltiesDataSource;
import app.remote.api.PenaltiesApi;

public final class ApiSingleDefinition extends Lambda implements Function2 {
    /**
     * Holds no state, so this one shared instance can serve every resolution.
     */
    public static final ApiSingleDefinition INSTANCE = new ApiSingleDefinition();

    public ApiSingleDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope single = (Scope) moduleScope;
        ParametersHolder it = (ParametersHolder) parametersHolder;
        // Throws before any lookup if the scope or the holder is null; the holder itself is never
        // read.
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new PenaltiesDataSource((PenaltiesApi) single.get(Reflection.getOrCreateKotlinClass(PenaltiesApi.class), null, null));
    }
}
