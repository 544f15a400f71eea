package app.di;

import app.coupon.ActivateCouponViewModel;
import app.mapping.UserUseCase;

/**
 * Builds an ActivateCouponViewModel whose only collaborator is the UserUseCase from the scope.
 * Caller parameters contribute nothing to it.
 */
public final class ListViewModelDefinition extends nh.l_2 implements mh.p_2 {
    public static final ListViewModelDefinition INSTANCE = new ListViewModelDefinition();

    public ListViewModelDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 viewModel = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(viewModel, "$this$viewModel");
        nh.j_2.e(it, "it");
        return new ActivateCouponViewModel((UserUseCase) viewModel.b(nh.z_2.a(UserUseCase.class), null, null));
    }
}
