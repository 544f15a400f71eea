package app.di;

import app.mapping.ProfileProvider;
import app.mapping.UserAccessor;
import app.mapping.UserHolder;
import app.mapping.UserLister;
import app.mapping.UserLogoutHandler;
import app.mapping.UserRepository;
import app.profile.edit.EditProfileViewModel;

/**
 * Builds an EditProfileViewModel from six collaborators taken from the scope. They are positional:
 * ProfileProvider, UserAccessor, UserLister, UserLogoutHandler, UserHolder, UserRepository. Any
 * change here must follow the constructor's order.
 */
public final class StatsViewModelDefinition extends nh.l_2 implements mh.p_2 {
    public static final StatsViewModelDefinition INSTANCE = new StatsViewModelDefinition();

    public StatsViewModelDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 viewModel = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(viewModel, "$this$viewModel");
        nh.j_2.e(it, "it");
        return new EditProfileViewModel((ProfileProvider) viewModel.b(nh.z_2.a(ProfileProvider.class), null, null), (UserAccessor) viewModel.b(nh.z_2.a(UserAccessor.class), null, null), (UserLister) viewModel.b(nh.z_2.a(UserLister.class), null, null), (UserLogoutHandler) viewModel.b(nh.z_2.a(UserLogoutHandler.class), null, null), (UserHolder) viewModel.b(nh.z_2.a(UserHolder.class), null, null), (UserRepository) viewModel.b(nh.z_2.a(UserRepository.class), null, null));
    }
}
