/*
 * Koin view-model definition that builds an AuthCodeViewModel from an AuthCodeDto supplied with
 * the request plus four dependencies taken from the scope. The DTO is read from the parameter
 * holder through DestructuringHelper.firstComponent. The use cases and DeviceIdUpdater come from
 * registered definitions.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.authcode.AuthCodeViewModel;
import app.mapping.DeviceIdUpdater;
import app.mapping.RegisterUserUseCase;
import app.mapping.SmsUseCase;
import app.mapping.ValidateSmsUseCase;
import app.params.DestructuringHelper;
import by.solrivo.ui.screens.registration.phoneNumberValidation.authCode.AuthCodeDto;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import app.ride.VehicleObserver;

public final class AuthCodeViewModelDefinition extends Lambda<AuthCodeViewModel> implements Function2<Scope, ParametersHolder, AuthCodeViewModel> {
    public static final AuthCodeViewModelDefinition INSTANCE = new AuthCodeViewModelDefinition();

    @Override
    public AuthCodeViewModel invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        // The scope and holder go to the helper together with their names, and this method does no
        // null check of its own. The result is cast to AuthCodeDto, so a value of another type
        // throws ClassCastException.
        AuthCodeDto authCodeDto = (AuthCodeDto) DestructuringHelper.firstComponent(moduleScope, "$this$viewModel", parametersHolder, "$dstr$authCodeDto");
        // Lookups run in constructor order: RegisterUserUseCase, SmsUseCase, ValidateSmsUseCase,
        // then DeviceIdUpdater. A missing definition makes Koin throw before the view model
        // exists.
        return new AuthCodeViewModel(authCodeDto, (RegisterUserUseCase) moduleScope.get(Reflection.getOrCreateKotlinClass(RegisterUserUseCase.class), null, null), (SmsUseCase) moduleScope.get(Reflection.getOrCreateKotlinClass(SmsUseCase.class), null, null), (ValidateSmsUseCase) moduleScope.get(Reflection.getOrCreateKotlinClass(ValidateSmsUseCase.class), null, null), (DeviceIdUpdater) moduleScope.get(Reflection.getOrCreateKotlinClass(DeviceIdUpdater.class), null, null));
    }

    public AuthCodeViewModelDefinition() {
        super(2);
    }
}
