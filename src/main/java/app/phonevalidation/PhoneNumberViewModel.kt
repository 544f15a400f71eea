/*
 * Holds the state of the phone number entry screen: the typed number, the country list with its
 * selected entry, and validity flags derived from the input. On creation it starts a refresh of
 * the countries and collects the country flow, and CountriesCollector publishes each list and
 * picks a default country. The nextClickCoroutine extension then reads selectedCountry and
 * phoneInput, calls requestAuthCodeBySms and writes mutableState and authCodeEvent.
 */
package app.phonevalidation

import timber.log.Timber
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.mapping.CountryCodeProvider
import app.mapping.CountryReader
import app.mapping.CountryUseCase
import app.mapping.ValidateSmsUseCase
import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.CountryCode
import by.solrivo.ui.screens.registration.phoneNumberValidation.authCode.AuthCodeDto
import by.solrivo.ui.screens.registration.phoneNumberValidation.phoneNumber.countryCode.CountryCodeDto
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PhoneNumberViewModel(
    val getCountries: CountryReader,
    val updateCountries: CountryUseCase,
    val getDefaultCountryCode: CountryCodeProvider,
    val requestAuthCodeBySms: ValidateSmsUseCase
) : BaseViewModel() {

    @JvmField
    val phoneInput = MutableLiveData<String>()

    // '#' in the mask stands for a digit, any other mask character must match exactly
    @JvmField
    val isPhoneValid = phoneInput.map {
        // Recomputed only when phoneInput changes; with no selected country or no mask the input
        // counts as valid. For mask "## ###", "12 345" passes and "12-345" fails at index 2.
        val mask = selectedCountry.value?.mask
        mask?.run { length == it.length && mapIndexed { index, char -> char != '#' && it[index] == char || char == '#' && it[index].isDigit() }.all { it } } ?: true
    }

    @JvmField
    val isInputNotEmpty = phoneInput.map { NonEmptyStringMapper().apply(it) }

    @JvmField
    val isLoading = MutableLiveData<Boolean>(false)

    val authCodeEvent = SingleLiveEvent<AuthCodeDto>()

    /**
     * Exposes the event to observers as read-only LiveData.
     */
    val authCode: LiveData<AuthCodeDto> = authCodeEvent

    val countries = MutableLiveData<List<CountryCode>>(ArrayList())

    @JvmField
    val selectedCountry = MutableLiveData<CountryCode>()

    @JvmField
    val countryCodeEvent = SingleLiveEvent<CountryCodeDto>()

    val countryCode: LiveData<CountryCodeDto> = countryCodeEvent

    init {
        if (countries.value!!.isEmpty()) {
            // The refresh and the collection run as separate coroutines, so a refresh failure,
            // posted as an error state, does not stop the country list from being collected.
            viewModelScope.launch {
                try {
                    updateCountries.countriesGateway.updateCountries()
                } catch (throwable: Throwable) {
                    mutableState.postValue(UiState.Error(throwable))
                }
            }
            viewModelScope.launch {
                try {
                    val cachedCountryCode = getDefaultCountryCode.getCountryCode()
                    getCountries.countriesGateway.getCountries().collect(CountriesCollector(this@PhoneNumberViewModel, cachedCountryCode))
                } catch (throwable: Throwable) {
                    // Failures while reading the default code or collecting are only logged and
                    // leave the UI state unchanged.
                    Timber.e(throwable)
                }
            }
        }
    }

    internal class NonEmptyStringMapper : Function<String, Boolean> {
        override fun apply(input: String): Boolean {
            return input.isNotEmpty()
        }
    }

    internal class CountriesCollector(private val viewModel: PhoneNumberViewModel, private val countryCodeValue: String) : FlowCollector<List<CountryCode>> {
        override suspend fun emit(value: List<CountryCode>) {
            // The collection runs in viewModelScope on the main thread, so setting value directly
            // is allowed here.
            viewModel.countries.value = value
            // The default country is picked once, keeping a later user choice; with no match the
            // first listed country is taken, and only an empty list leaves it for the next emission.
            if (viewModel.selectedCountry.value == null) {
                viewModel.selectedCountry.value = value.firstOrNull { it.cc == countryCodeValue } ?: value.firstOrNull()
            }
        }
    }
}
