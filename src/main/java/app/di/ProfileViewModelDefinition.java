/*
 * Koin view-model definition that builds a PinEntryViewModel from a VehicleModelFetcher and a
 * VehicleUnlockUseCase resolved in the scope.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.mapping.VehicleModelFetcher;
import app.mapping.VehicleUnlockUseCase;
import app.scan.coroutines.PinEntryViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ProfileViewModelDefinition extends Lambda<PinEntryViewModel> implements Function2<Scope, ParametersHolder, PinEntryViewModel> {
    public static final ProfileViewModelDefinition INSTANCE = new ProfileViewModelDefinition();

    @Override
    public PinEntryViewModel invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope $this$viewModel = moduleScope;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // These are the same two lookups, in the same order, as in PaymentViewModelDefinition. The
        // objects received depend on how each type is registered, and either missing type throws.
        return new PinEntryViewModel((VehicleModelFetcher) $this$viewModel.get(Reflection.getOrCreateKotlinClass(VehicleModelFetcher.class), null, null), (VehicleUnlockUseCase) $this$viewModel.get(Reflection.getOrCreateKotlinClass(VehicleUnlockUseCase.class), null, null));
    }

    public ProfileViewModelDefinition() {
        // Arity two, matching invoke.
        super(2);
    }
}
