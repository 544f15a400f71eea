package gateway

import app.datasource.CartApi
import app.datasource.CountryCodeApi
import app.entity.CartItem
import app.gateway.CountryCodeRepository
import by.solrivo.domain.models.CountryCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CountriesGateway(
   private val countriesRemoteDataSource: CountryCodeApi,
   private val countriesLocalDataSource: CartApi
) : CountryCodeRepository {

   override suspend fun getCountries(): Flow<List<CountryCode>> {
      // Collectors get the stored list again as CountryCode models each time the flow emits.
      val res = countriesLocalDataSource.observeCart()
      return res.map { list ->
         list.map {
            CountryCode(id = it.id, code = it.code, name = it.name, mask = it.mask)
         }
      }
   }

   /**
    * Replaces the stored list with the remote one. The remote cc value becomes each stored item's
    * id.
    */
   override suspend fun updateCountries() {
      val res = countriesRemoteDataSource.getCountryCodes()
      countriesLocalDataSource.saveCart(res.map {
         CartItem(
            id = it.cc,
            code = it.code,
            name = it.name,
            mask = it.mask
         )
      })
   }
}
