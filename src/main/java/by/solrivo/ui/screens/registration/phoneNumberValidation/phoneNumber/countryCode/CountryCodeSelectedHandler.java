/*
 * One-argument callback for the country-code list: the picked item's country goes to the parent
 * phone-number view model, the typed number is cleared, and the dialog closes.
 */
package by.solrivo.ui.screens.registration.phoneNumberValidation.phoneNumber.countryCode;

import by.solrivo.domain.models.CountryCode;
import app.ui.countrycode.CountryCodeItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.phonevalidation.PhoneNumberViewModel;

public final class CountryCodeSelectedHandler extends Lambda<Unit> implements Function1<CountryCodeItem, Unit> {
    public final CountryCodeDialog dialog;

    public CountryCodeSelectedHandler(CountryCodeDialog countryCodeDialog) {
        super(1);
        this.dialog = countryCodeDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(CountryCodeItem countryCodeItem) {
        onCountryCodeSelected(countryCodeItem);
        return Unit.INSTANCE;
    }

    public final void onCountryCodeSelected(CountryCodeItem countryCodeItem) {
        // getValue resolves the parent view model that this dialog shares with the phone-number
        // screen.
        PhoneNumberViewModel viewModel = this.dialog.parentViewModel.getValue();
        CountryCode countryCode = countryCodeItem.countryCode;
        // postValue is asynchronous, so observers see the new country and the empty input on a
        // later main-thread pass, after dismiss has been called.
        viewModel.selectedCountry.postValue(countryCode);
        // The input is reset to empty on every pick, even when the same country is chosen again.
        viewModel.phoneInput.postValue("");
        this.dialog.dismiss();
    }
}
