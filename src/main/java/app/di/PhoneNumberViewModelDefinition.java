/*
 * Builds a PhoneNumberViewModel for Koin from four scope lookups, CountryReader, CountryUseCase,
 * CountryCodeProvider and ValidateSmsUseCase, handed to the constructor in that order; the
 * parameter holder is only checked for null.
 */
package app.di;

import app.mapping.CountryCodeProvider;
import app.mapping.CountryReader;
import app.mapping.CountryUseCase;
import app.mapping.ValidateSmsUseCase;
import app.phonevalidation.PhoneNumberViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition building a PhoneNumberViewModel from the country and SMS use cases.
 */
public final class PhoneNumberViewModelDefinition extends Lambda<PhoneNumberViewModel> implements Function2<Scope, ParametersHolder, PhoneNumberViewModel> {
    public static final PhoneNumberViewModelDefinition INSTANCE = new PhoneNumberViewModelDefinition();

    public PhoneNumberViewModelDefinition() {
        super(2);
    }

    @Override
    public PhoneNumberViewModel invoke(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Arguments are evaluated left to right, so the lookups happen in the listed order and the
        // first missing binding throws and stops the rest. For example, if only ValidateSmsUseCase
        // is unbound, the three country lookups still run before the failure.
        return new PhoneNumberViewModel((CountryReader) viewModel.get(Reflection.getOrCreateKotlinClass(CountryReader.class), null, null), (CountryUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(CountryUseCase.class), null, null), (CountryCodeProvider) viewModel.get(Reflection.getOrCreateKotlinClass(CountryCodeProvider.class), null, null), (ValidateSmsUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(ValidateSmsUseCase.class), null, null));
    }
}
