package app.di;

import app.mapping.ReportObserver;
import app.mapping.ReportSender;
import location.picker.SelectLocationViewModel;

/**
 * Builds a SelectLocationViewModel from the Scope alone. The parameters holder is only
 * null-checked.
 */
public final class ProfileViewModelDefinition2 extends nh.Lambda implements mh.Function2 {
    public static final ProfileViewModelDefinition2 INSTANCE = new ProfileViewModelDefinition2();

    public ProfileViewModelDefinition2() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unchecked casts: wrong argument types fail with ClassCastException.
        return invoke((kl.Scope) obj, (il.ParametersHolder) obj2);
    }

    public final SelectLocationViewModel invoke(kl.Scope viewModel, il.ParametersHolder it) {
        nh.Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        nh.Intrinsics.checkNotNullParameter(it, "it");
        // Each call creates a new view model with both dependencies looked up by type.
        return new SelectLocationViewModel((ReportObserver) viewModel.get(nh.Reflection.getOrCreateKotlinClass(ReportObserver.class), null, null), (ReportSender) viewModel.get(nh.Reflection.getOrCreateKotlinClass(ReportSender.class), null, null));
    }
}
