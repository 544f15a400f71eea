/*
 * Builds a VehiclesGateway from a VehicleApi and a ProfileStorage resolved from the Koin scope,
 * the same pairing pattern MapperSingleDefinition uses with PaymentApi.
 */
package app.di;

import app.datasource.ProfileStorage;
import app.datasource.VehicleApi;
import gateway.VehiclesGateway;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ReportSourceSingleDefinition extends Lambda implements Function2 {
    public static final ReportSourceSingleDefinition INSTANCE = new ReportSourceSingleDefinition();

    public ReportSourceSingleDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope single = (Scope) moduleScope;
        ParametersHolder it = (ParametersHolder) parametersHolder;
        // Checks that neither argument is null before anything is resolved; the holder is not read
        // afterwards.
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // VehicleApi is requested before ProfileStorage, per left-to-right argument evaluation;
        // both use the default, unqualified definitions.
        return new VehiclesGateway((VehicleApi) single.get(Reflection.getOrCreateKotlinClass(VehicleApi.class), (Qualifier) null, (Function0) null), (ProfileStorage) single.get(Reflection.getOrCreateKotlinClass(ProfileStorage.class), (Qualifier) null, (Function0) null));
    }
}
