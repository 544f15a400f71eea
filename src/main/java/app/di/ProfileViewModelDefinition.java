package app.di;

import app.mapping.VehicleModelFetcher;
import app.mapping.VehicleUnlockUseCase;
import app.scan.coroutines.PinEntryViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Koin definition building a PinEntryViewModel. It takes the same VehicleModelFetcher and
 * VehicleUnlockUseCase as ScanCameraState.
 */
public final class ProfileViewModelDefinition extends Lambda implements Function2<Scope, il.a_2, PinEntryViewModel> {
    public static final ProfileViewModelDefinition INSTANCE = new ProfileViewModelDefinition();

    @Override
    public PinEntryViewModel invoke(Scope moduleScope, il.a_2 parametersHolder) {
        Scope $this$viewModel = moduleScope;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The fetcher is resolved before the unlock use case, matching the constructor order. Each
        // is an unqualified lookup.
        return new PinEntryViewModel((VehicleModelFetcher) $this$viewModel.get(Reflection.getOrCreateKotlinClass(VehicleModelFetcher.class), null, null), (VehicleUnlockUseCase) $this$viewModel.get(Reflection.getOrCreateKotlinClass(VehicleUnlockUseCase.class), null, null));
    }

    public ProfileViewModelDefinition() {
        super(2);
    }
}
