/*
 * Checks under Robolectric that Koin resolves every binding of the seven modules below the view
 * models, and that the banner and country gateways keep their Room cache as expected. Each test
 * gets its own in-memory AppDatabase, built before it and closed after it. The banner test feeds
 * three fixed banners through BannersGateway, then reads them back through GetBannerToShowUseCase
 * and directly from the DAO at chosen dates. The country test swaps the fake API's list between
 * two updates to see a stored row replaced.
 */
package gateway

import androidx.room.Room
import app.di.AppModule
import app.di.CacheModule
import app.di.DatabaseModule
import app.di.FeaturesModuleInit
import app.di.PlatformModuleInit
import app.di.RepositoriesModuleInit
import app.di.ServicesModuleInit
import app.data.BannerRepository
import app.data.CountryRepository
import app.data.SessionPreferences
import app.data.SessionStoreImpl
import app.datasource.BannerApi
import app.datasource.CountryCodeApi
import app.mapping.BannerCreator
import app.mapping.GetBannerToShowUseCase
import by.solrivo.data.local.db.AppDatabase
import by.solrivo.data.local.db.entites.BannerType
import by.solrivo.data.remote.json.models.response.BannerJson
import by.solrivo.data.remote.json.models.response.CountryCodeJson
import by.solrivo.domain.models.CountryCode
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.Date

/**
 * The seven modules below the view models as Koin builds them, and the gateways over the Room
 * cache: banners (which to show, expiry, shown once a day) and the country list.
 */
@RunWith(RobolectricTestRunner::class)
class DomainTest {

    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        // An in-memory database lives only as long as this instance, so every test starts with
        // empty tables.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
    }

    @After
    fun tearDown() {
        db.close()
    }

    /**
     * Adds whole calendar days to the current time, so daysFromNow(19) is this moment nineteen
     * days ahead.
     */
    private fun daysFromNow(days: Int): Date = Calendar.getInstance().apply { add(Calendar.DATE, days) }.time

    @Suppress("UNCHECKED_CAST")
    @Test
    fun koinBuildsEveryBindingOfTheModulesBelowTheViewModels() {
        // Built as app.di.AppModules builds them (each body through module(false, false, ...)).
        val modules = listOf(
            AppModule.INSTANCE, RepositoriesModuleInit.INSTANCE, ServicesModuleInit.INSTANCE, CacheModule.INSTANCE,
            FeaturesModuleInit.INSTANCE, PlatformModuleInit.INSTANCE, DatabaseModule.INSTANCE
        ).map { module(false, false, it as Module.() -> Unit) }
        // Clears any Koin context left over from another test, since startKoin refuses to start
        // while one is running.
        stopKoin()
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(modules)
        }.koin
        try {
            // Module.mappings is internal to Koin's Kotlin API; its JVM getter is public.
            val mappings = modules.flatMap { (Module::class.java.getMethod("getMappings").invoke(it) as Map<String, InstanceFactory<*>>).values }
            for (factory in mappings) {
                val type = factory.beanDefinition.primaryType
                // Resolves by the definition's primary class with no qualifier and no parameters,
                // and names the class in the failure message.
                assertNotNull(type.qualifiedName, koin.get<Any>(type, null, null))
            }
        } finally {
            // Stopping in finally keeps a failed assertion from leaving this context running for
            // later tests.
            stopKoin()
        }
    }

    @Test
    fun bannersExpireAndAreShownOncePerDay() = runBlocking {
        val storage = SessionStoreImpl(SessionPreferences(RuntimeEnvironment.getApplication()), Moshi.Builder().build())
        // A token is stored before the update; the fake API ignores the token it is given.
        storage.setToken("token")
        val remote = object : BannerApi {
            override suspend fun getBanners(token: String): List<BannerJson> = listOf(
                BannerJson(endTime = null, externalUrl = "https://a", id = 1, imageUrl = "a.png", type = "MAIN"),
                BannerJson(endTime = "2000-01-01T00:00:00.000Z", externalUrl = "https://b", id = 2, imageUrl = "b.png", type = "RENT"),
                BannerJson(endTime = null, externalUrl = "https://c", id = 3, imageUrl = "c.png", type = "SPLASH")
            )
        }
        val gateway = BannersGateway(remote, BannerRepository(db.secondaryDao), storage)
        gateway.updateBanners()
        val toShow = GetBannerToShowUseCase(gateway)

        // A banner without an end time is shown for 20 days; one past its end time is not.
        val main = toShow(BannerType.MAIN).first()
        assertEquals(1, main?.id)
        // The RENT banner's end time of 2000-01-01 has already passed, so it is never offered.
        assertNull(toShow(BannerType.RENT).first())
        // Querying the DAO at a given date shows the 20-day window directly: still present after
        // 19 days, gone after 21.
        assertNotNull(db.secondaryDao.observe(BannerType.MAIN, daysFromNow(19)).first())
        assertNull(db.secondaryDao.observe(BannerType.MAIN, daysFromNow(21)).first())
        // An unknown type is kept under OTHER.
        assertEquals(3, toShow(BannerType.OTHER).first()?.id)

        // Once shown, the banner waits a day, and a later update does not bring it back sooner.
        BannerCreator(gateway).createBanner(main!!)
        assertNull(toShow(BannerType.MAIN).first())
        gateway.updateBanners()
        assertNull(toShow(BannerType.MAIN).first())
        // Two days ahead the banner is offered again, so it stays stored and is only hidden for
        // the day.
        assertEquals(1, db.secondaryDao.observe(BannerType.MAIN, daysFromNow(2)).first()?.id)
    }

    @Test
    fun countryListIsCachedAndReplaced() = runBlocking {
        // A var, because the fake API reads it on every call, so reassigning it changes what the
        // next update receives.
        var remoteList = listOf(
            CountryCodeJson(cc = "UA", code = "+380", mask = "## ### ## ##", name = "Ukraine"),
            CountryCodeJson(cc = "BY", code = "+375", mask = null, name = "Belarus")
        )
        val remote = object : CountryCodeApi {
            override suspend fun getCountryCodes(): List<CountryCodeJson> = remoteList
        }
        val gateway = CountriesGateway(remote, CountryRepository(db.primaryDao))
        gateway.updateCountries()
        assertEquals(
            setOf(CountryCode("Ukraine", "UA", "+380", "## ### ## ##"), CountryCode("Belarus", "BY", "+375", null)),
            gateway.getCountries().first().toSet()
        )

        // A country sent again under the same cc replaces the stored one.
        remoteList = listOf(CountryCodeJson(cc = "BY", code = "+375", mask = "## ###-##-##", name = "Belarus"))
        gateway.updateCountries()
        // single fails if BY appears twice, so this also checks that the second update replaced
        // the row instead of adding one.
        assertEquals("## ###-##-##", gateway.getCountries().first().single { it.cc == "BY" }.mask)
    }
}
