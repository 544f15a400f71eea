/*
 * Builds a CountryCodeViewModel from a CountryCodeDto carried in the ParametersHolder and a
 * CountryReader from the Koin Scope. The untyped invoke casts and forwards to the typed invoke,
 * which takes the first parameter through DestructuringHelper and then looks up the reader.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import by.solrivo.ui.screens.registration.phoneNumberValidation.phoneNumber.countryCode.CountryCodeDto;
import app.mapping.CountryReader;
import app.params.DestructuringHelper;
import app.ui.countrycode.CountryCodeViewModel;
import app.ride.VehicleObserver;

public final class CountryCodeViewModelDefinition extends Lambda implements Function2 {
    public static final CountryCodeViewModelDefinition INSTANCE = new CountryCodeViewModelDefinition();

    public CountryCodeViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Scope) obj, (ParametersHolder) obj2);
    }

    public final CountryCodeViewModel invoke(Scope viewModel, ParametersHolder $dstr$countryCodeDto) {
        // Checks the receiver and parameters, then takes the destructured country code
        CountryCodeDto countryCodeDto = (CountryCodeDto) DestructuringHelper.firstComponent(viewModel, "$this$viewModel", $dstr$countryCodeDto, "$dstr$countryCodeDto");
        // The caller must supply the CountryCodeDto as the first parameter, since the cast above
        // throws if that slot holds another type. The reader lookup runs only after the DTO has
        // been taken and cast.
        return new CountryCodeViewModel(countryCodeDto, (CountryReader) viewModel.get(Reflection.getOrCreateKotlinClass(CountryReader.class), null, null));
    }
}
