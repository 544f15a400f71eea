package app.di;

import app.mapping.ProfileProvider;
import app.mapping.UserLogoutHandler;
import torlavio.ProfileViewModel;

/**
 * Builds a ProfileViewModel from a ProfileProvider and a UserLogoutHandler resolved from the
 * Scope.
 */
public final class ListViewModelDefinition2 extends nh.Lambda implements mh.Function2 {
    public static final ListViewModelDefinition2 INSTANCE = new ListViewModelDefinition2();

    public ListViewModelDefinition2() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unchecked casts: wrong argument types fail with ClassCastException.
        return invoke((kl.Scope) obj, (il.ParametersHolder) obj2);
    }

    public final ProfileViewModel invoke(kl.Scope viewModel, il.ParametersHolder it) {
        nh.Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        nh.Intrinsics.checkNotNullParameter(it, "it");
        // Arguments follow constructor order. The parameters holder is ignored.
        return new ProfileViewModel((ProfileProvider) viewModel.get(nh.Reflection.getOrCreateKotlinClass(ProfileProvider.class), null, null), (UserLogoutHandler) viewModel.get(nh.Reflection.getOrCreateKotlinClass(UserLogoutHandler.class), null, null));
    }
}
