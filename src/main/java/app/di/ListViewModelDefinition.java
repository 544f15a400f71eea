/*
 * Creates an ActivateCouponViewModel from the UserUseCase resolved in the Koin scope; the
 * parameter holder is checked for null and then ignored.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.coupon.ActivateCouponViewModel;
import app.mapping.UserUseCase;

public final class ListViewModelDefinition extends Lambda implements Function2 {
    /**
     * Field-free, so one shared instance handles every call.
     */
    public static final ListViewModelDefinition INSTANCE = new ListViewModelDefinition();

    public ListViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope viewModel = (Scope) moduleScope;
        ParametersHolder it = (ParametersHolder) parametersHolder;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Scope.get needs a KClass, hence the Reflection conversion; a null qualifier means the
        // default UserUseCase definition.
        return new ActivateCouponViewModel((UserUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(UserUseCase.class), null, null));
    }
}
