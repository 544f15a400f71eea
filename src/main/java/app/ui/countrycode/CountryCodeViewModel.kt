/*
 * Backs a country-code picker. Countries collected from the gateway flow go into mutableCountries,
 * and filteredCountries rebuilds the visible list whenever the countries, the query or the filter
 * mode change. A list is produced only while the mode equals filterMode; otherwise null is
 * emitted.
 */
package app.ui.countrycode

import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.mapping.CountryReader
import by.solrivo.domain.models.CountryCode
import by.solrivo.ui.screens.registration.phoneNumberValidation.phoneNumber.countryCode.CountryCodeDto
import app.mediator.merge
import kotlinx.coroutines.launch

class CountryCodeViewModel(countryCodeDto: CountryCodeDto,
                           val getCountries: CountryReader
) : ViewModel() {

    /**
     * The only mode value that yields a list; any other value, or no value, gives null.
     */
    val filterMode = 3
    val mutableCountries = MutableLiveData<List<CountryCode>>(mutableListOf())
    val selectedCountry: CountryCode = countryCodeDto.selectedCountryCode
    @JvmField
    val mutableQuery = MutableLiveData<String>("")
    @JvmField
    val hasQuery: LiveData<Boolean> = mutableQuery.map {
        it.isNotEmpty()
    }
    /**
     * Has no initial value, so filteredCountries emits null until a mode is set.
     */
    val mutableFilterMode = MutableLiveData<Int>()
    @JvmField
    val mutableEvents = SingleLiveEvent<Any>()
    val events: LiveData<Any> = mutableEvents

    // Recomputed whenever the countries, the query or the filter mode change
    val filteredCountries: LiveData<List<CountryCodeItem>?> = (
            merge(mutableCountries, mutableQuery, mutableFilterMode) {
                when (mutableFilterMode.value) {
                    filterMode -> {
                        // An item is checked only if its cc, code and name all equal those of the
                        // selected country.
                        var filtered =
                            mutableCountries.value!!.map { CountryCodeItem(it, it.cc == selectedCountry.cc && it.code == selectedCountry.code && it.name == selectedCountry.name) }
                        // Matches a case-insensitive substring in code, name or cc; an empty query
                        // matches every country.
                        filtered = filtered.filter { it.countryCode.code.lowercase().contains(mutableQuery.value!!.lowercase()) || it.countryCode.name.lowercase().contains(mutableQuery.value!!.lowercase()) || it.countryCode.cc.lowercase().contains(mutableQuery.value!!.lowercase()) }
                        filtered = filtered.sortedWith(NameComparator<CountryCodeItem>())
                        filtered = filtered.sortedWith(PriorityCountryComparator<CountryCodeItem>())
                        // sortedWith is stable, so each later sort takes precedence and the
                        // earlier ones only break its ties: CheckedComparator is the primary key,
                        // and NameComparator is the last tie-breaker.
                        filtered = filtered.sortedWith(CheckedComparator<CountryCodeItem>())
                        filtered
                    }
                    else -> null
                }
            }
    ).distinctUntilChanged()

    @JvmField
    val mutableLoading = MutableLiveData<Boolean>()
    @JvmField
    val loading: LiveData<Boolean> = mutableLoading

    init {
        viewModelScope.launch {
            // Each emission replaces the whole list, which triggers filteredCountries again.
            getCountries.countriesGateway.getCountries().collect {
                mutableCountries.value = it
            }
        }
    }
}
