/*
 * Connects a remote country-code source with a local store. updateCountries fetches the remote
 * list and saves it to the local store as Country rows. getCountries reads only the local side and
 * maps its flow into CountryCode domain objects, so remote data reaches that flow only through the
 * save.
 */
package gateway

import app.datasource.CartApi
import app.datasource.CountryCodeApi
import by.solrivo.data.local.db.entites.Country
import app.gateway.CountryCodeRepository
import by.solrivo.domain.models.CountryCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CountriesGateway(
   private val countriesRemoteDataSource: CountryCodeApi,
   private val countriesLocalDataSource: CartApi
) : CountryCodeRepository {

   /**
    * Each emitted list is mapped as a whole, copying cc, code, name and mask field for field and
    * keeping their order.
    */
   override suspend fun getCountries(): Flow<List<CountryCode>> {
      val res = countriesLocalDataSource.observeCart()
      return res.map { list ->
         list.map {
            CountryCode(cc = it.cc, code = it.code, name = it.name, mask = it.mask)
         }
      }
   }

   /**
    * Replaces the stored list with the remote one, each country stored under its cc.
    */
   override suspend fun updateCountries() {
      // The save runs only after the fetch returns, so a failing remote call leaves the local
      // store untouched.
      val res = countriesRemoteDataSource.getCountryCodes()
      countriesLocalDataSource.saveCart(res.map {
         Country(
            cc = it.cc,
            code = it.code,
            name = it.name,
            mask = it.mask
         )
      })
   }
}
