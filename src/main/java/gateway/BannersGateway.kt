/*
 * Fetches banners in the stored language, converts them to BannerModel and stores them through the
 * local source. The same local source stores a single banner through login and serves a flow of
 * the stored banner for a type through observeSession. updateBanners needs a stored language, or
 * it throws before fetching.
 */
package gateway

import by.solrivo.data.local.db.entites.BannerModel
import by.solrivo.data.local.db.entites.BannerType
import app.datasource.BannerApi
import app.datasource.ProfileStorage
import app.datasource.ReceiptApi
import app.gateway.LoginRepository
import app.ui.dialog.toDate
import kotlinx.coroutines.flow.Flow
import java.util.Calendar
import java.util.Date

class BannersGateway(
    private val bannersRemoteDataSource: BannerApi,
    private val bannersLocalDataSource: ReceiptApi,
    private val sharedPreferenceDataSource: ProfileStorage
) : LoginRepository {

    override suspend fun updateBanners() {
        val language = sharedPreferenceDataSource.getLanguage()
            ?: error("SharedPreference unknown state")
        // A banner with no end time expires 20 days after this fetch, and lastShowed is set to the
        // fetch time. An unknown type code becomes BannerType.OTHER.
        bannersRemoteDataSource.getBanners(language)
            .map { banner ->
                val expireDate: Date = banner.endTime?.toDate()
                    ?: Calendar.getInstance().also {
                        it.add(Calendar.DATE, 20)
                    }.time

                val id = banner.id
                val imageUrl = banner.imageUrl
                val externalUrl = banner.externalUrl
                val start = Calendar.getInstance().time
                val type = when (banner.type) {
                    "MAIN" -> BannerType.MAIN
                    "PAYMENT_PAGE" -> BannerType.PAYMENT_PAGE
                    "RENT" -> BannerType.RENT
                    else -> BannerType.OTHER
                }

                BannerModel(
                    id = id,
                    endTime = expireDate,
                    externalUrl = externalUrl,
                    imageUrl = imageUrl,
                    type = type,
                    lastShowed = start
                )
            }
            .also { banners ->
                bannersLocalDataSource.saveReceipts(banners)
            }
    }

    override suspend fun login(model: BannerModel) {
        bannersLocalDataSource.saveReceipt(model)
    }

    override fun observeSession(type: BannerType): Flow<BannerModel?> {
        // The current time is taken once, when the flow is built, and is not refreshed as the flow
        // later emits.
        val now = Calendar.getInstance().time
        return bannersLocalDataSource.observeReceipts(type, now)
    }
}
