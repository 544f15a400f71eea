package app.remote.api

import by.solrivo.data.remote.json.models.response.CountryCodeJson

import retrofit2.http.GET

/**
 * Country codes for the phone sign-in; the call takes no token.
 */
interface CountriesApi {

    @GET("countries")
    suspend fun getCountryCodes(): List<CountryCodeJson>
}
