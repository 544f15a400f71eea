package app.di;

import app.ui.state.LoadingViewModel;

/**
 * Builds a LoadingViewModel, which takes no dependencies.
 */
public final class EmptyViewModelDefinition extends nh.Lambda implements mh.Function2 {
    public static final EmptyViewModelDefinition INSTANCE = new EmptyViewModelDefinition();

    public EmptyViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unchecked casts: wrong argument types fail with ClassCastException.
        return invoke((kl.Scope) obj, (il.ParametersHolder) obj2);
    }

    public final LoadingViewModel invoke(kl.Scope viewModel, il.ParametersHolder it) {
        nh.Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        nh.Intrinsics.checkNotNullParameter(it, "it");
        // The Scope is only null-checked.
        return new LoadingViewModel();
    }
}
