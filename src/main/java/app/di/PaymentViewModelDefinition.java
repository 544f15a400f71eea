/*
 * Koin view-model definition that builds a ScanCameraState from a VehicleModelFetcher and a
 * VehicleUnlockUseCase resolved in the scope.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.mapping.VehicleModelFetcher;
import app.mapping.VehicleUnlockUseCase;
import app.scan.qr.ScanCameraState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class PaymentViewModelDefinition extends Lambda<ScanCameraState> implements Function2<Scope, ParametersHolder, ScanCameraState> {
    public static final PaymentViewModelDefinition INSTANCE = new PaymentViewModelDefinition();

    @Override
    public ScanCameraState invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope $this$viewModel = moduleScope;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The fetcher is resolved first, then the unlock use case, in constructor order.
        // ProfileViewModelDefinition makes the same two lookups for PinEntryViewModel. A missing
        // definition makes Koin throw.
        return new ScanCameraState((VehicleModelFetcher) $this$viewModel.get(Reflection.getOrCreateKotlinClass(VehicleModelFetcher.class), null, null), (VehicleUnlockUseCase) $this$viewModel.get(Reflection.getOrCreateKotlinClass(VehicleUnlockUseCase.class), null, null));
    }

    public PaymentViewModelDefinition() {
        // Arity two, matching the scope and holder.
        super(2);
    }
}
