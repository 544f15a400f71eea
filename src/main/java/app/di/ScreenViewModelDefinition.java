package app.di;

import app.mapping.ProfileProvider;
import app.mapping.UserAccessor;
import app.mapping.UserLister;
import app.mapping.UserRepository;
import app.registration.CreateYourProfileViewModel;

/**
 * Builds a CreateYourProfileViewModel from four collaborators resolved from the scope. The
 * arguments are positional: ProfileProvider, UserAccessor, UserLister, UserRepository. Any
 * reordering must follow the constructor.
 */
public final class ScreenViewModelDefinition extends nh.l_2 implements mh.p_2 {
    public static final ScreenViewModelDefinition INSTANCE = new ScreenViewModelDefinition();

    public ScreenViewModelDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 viewModel = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(viewModel, "$this$viewModel");
        nh.j_2.e(it, "it");
        return new CreateYourProfileViewModel((ProfileProvider) viewModel.b(nh.z_2.a(ProfileProvider.class), null, null), (UserAccessor) viewModel.b(nh.z_2.a(UserAccessor.class), null, null), (UserLister) viewModel.b(nh.z_2.a(UserLister.class), null, null), (UserRepository) viewModel.b(nh.z_2.a(UserRepository.class), null, null));
    }
}
