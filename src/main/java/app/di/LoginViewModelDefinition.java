/*
 * Returns a new PhoneNumberValidationViewModel with no constructor arguments after checking that
 * the scope and parameter holder are not null.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import validation.PhoneNumberValidationViewModel;

/**
 * Koin definition building the view model of the phone-number validation host screen.
 */
public final class LoginViewModelDefinition extends Lambda<PhoneNumberValidationViewModel> implements Function2<Scope, ParametersHolder, PhoneNumberValidationViewModel> {
    /**
     * Stateless shared instance registered as the definition.
     */
    public static final LoginViewModelDefinition INSTANCE = new LoginViewModelDefinition();

    public LoginViewModelDefinition() {
        super(2);
    }

    @Override
    public PhoneNumberValidationViewModel invoke(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Nothing is resolved from the scope and the parameter holder is not read, so caller
        // parameters have no effect.
        return new PhoneNumberValidationViewModel();
    }
}
