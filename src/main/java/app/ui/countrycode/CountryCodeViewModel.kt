package app.ui.countrycode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.mapping.CountryReader
import by.solrivo.domain.models.CountryCode
import by.solrivo.ui.screens.registration.phoneNumberValidation.phoneNumber.countryCode.CountryCodeDto
import hb.combine
import kotlinx.coroutines.launch

class CountryCodeViewModel(countryCodeDto: CountryCodeDto,
                           val getCountries: CountryReader
) : ViewModel() {

    val filterMode = 3
    val mutableCountries = MutableLiveData<List<CountryCode>>(mutableListOf())
    val selectedCountry: CountryCode = countryCodeDto.selectedCountryCode
    val mutableQuery = MutableLiveData<String>("")
    val hasQuery: LiveData<Boolean> = Transformations.map(mutableQuery) {
        it.isNotEmpty()
    }
    val mutableFilterMode = MutableLiveData<Int>()
    val mutableEvents = SingleLiveEvent<Any>()
    val events: LiveData<Any> = mutableEvents

    // Recomputed whenever the countries, the query or the filter mode change
    val filteredCountries: LiveData<List<CountryCodeItem>?> = Transformations.distinctUntilChanged(
            combine(mutableCountries, mutableQuery, mutableFilterMode) {
                // Only mode 3 produces a list; any other mode, including unset, yields null.
                when (mutableFilterMode.value) {
                    filterMode -> {
                        // Both sources start non-null (empty list, empty string), so the !! holds
                        // unless null is set later.
                        var filtered =
                            mutableCountries.value!!.map { CountryCodeItem(it, it.cc == selectedCountry.cc && it.code == selectedCountry.code && it.name == selectedCountry.name) }
                        // Case-insensitive substring match on code, name or cc; an empty query
                        // keeps every country.
                        filtered = filtered.filter { it.countryCode.code.toLowerCase().contains(mutableQuery.value!!.toLowerCase()) || it.countryCode.name.toLowerCase().contains(mutableQuery.value!!.toLowerCase()) || it.countryCode.cc.toLowerCase().contains(mutableQuery.value!!.toLowerCase()) }
                        // sortedWith is stable, so the last sort is the primary key: checked
                        // first, then priority, then name.
                        filtered = filtered.sortedWith(NameComparator())
                        filtered = filtered.sortedWith(PriorityCountryComparator())
                        filtered = filtered.sortedWith(CheckedComparator())
                        filtered
                    }
                    else -> null
                }
            }
    )

    val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    init {
        viewModelScope.launch {
            getCountries.getCountriesGateway().getCountries().collect {
                mutableCountries.value = it
            }
        }
    }
}
