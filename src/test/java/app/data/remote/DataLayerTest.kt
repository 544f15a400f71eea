/*
 * Integration tests of the data layer, run under Robolectric against a test back end that one
 * class rule keeps for the whole class. Each test builds the Koin graph with startApp, and
 * tearDown stops it again. Data sources are built from the API interfaces in that graph, and
 * signIn creates a fresh user through the SMS flow. The tests check the token and profile, 401
 * handling, the mapping of reason codes and network failures to exceptions, and a pushed ride
 * change reaching the ride stream.
 */
package app.data.remote

import android.os.Looper
import app.config.BackendUrl
import app.data.SessionPreferences
import app.data.SessionStoreImpl
import app.datasource.ProfileStorage
import app.di.FeaturesModuleInit
import app.di.PlatformModuleInit
import app.error.CodedException
import app.error.NetworkException
import app.error.NoNetworkException
import app.exception.BikeNotFoundError
import app.exception.BikeStatusException
import app.exception.ErrorWithKind
import app.exception.InvalidSmsCodeError
import app.remote.api.BikeApi
import app.remote.api.CatalogApi
import app.remote.api.DetailApi
import app.remote.api.UserApi
import by.solrivo.App
import by.solrivo.data.remote.json.models.request.ActivateCouponRequestJson
import by.solrivo.data.remote.json.models.request.ChangeProfileJson
import by.solrivo.data.remote.json.models.request.ConfirmAuthPhoneJson
import by.solrivo.data.remote.json.models.request.RechargeRequestJson
import by.solrivo.data.remote.json.models.request.RentVehicleJson
import by.solrivo.data.remote.json.models.request.SendAuthPhoneJson
import by.solrivo.data.remote.json.models.response.RegistrationResultJson
import by.solrivo.data.remote.json.models.response.RideModelJson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import realtime.SocketRepository
import retrofit2.HttpException
import testing.StandInBackend
import ua.com.bikenow.R

/**
 * The data layer against the stand-in back end: Retrofit, OkHttp and Moshi as the DI modules
 * build them, the data sources' error mapping, and the socket's ride stream.
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = StandInBackend()
    }

    /**
     * Added to each generated phone number, so two sign-ins in one test that hit the same nanoTime
     * remainder still get different numbers.
     */
    private var phoneSeq = 0

    @Suppress("UNCHECKED_CAST")
    private fun startApp() {
        // Any graph already started is stopped first, because startKoin fails while a global Koin
        // context exists.
        stopKoin()
        val storage = module {
            // ProfileStorage is bound to a SessionStoreImpl over the Robolectric application's
            // preferences; its second argument is resolved from the same graph.
            single<ProfileStorage> { SessionStoreImpl(SessionPreferences(RuntimeEnvironment.getApplication()), get()) }
        }
        startKoin {
            modules(
                module(false, false, PlatformModuleInit.INSTANCE as Module.() -> Unit),
                module(false, false, FeaturesModuleInit.INSTANCE as Module.() -> Unit),
                storage
            )
        }
    }

    /**
     * Resolves a type from the current global Koin graph, so it works only between startApp and
     * tearDown.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    private fun users() = UsersDataSource(get<UserApi>())

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun signIn(): RegistrationResultJson = runBlocking {
        // For example, a nanoTime remainder of 2345678 with phoneSeq 0 gives 1000000 + 2345678 =
        // 3345678, so the phone is "293345678".
        val phone = "29" + (1000000 + (System.nanoTime() % 8000000) + phoneSeq++)
        users().sendAuthPhone(SendAuthPhoneJson(phone = phone, phoneCode = "+375"))
        // The code is read back from the test back end for this phone code and number.
        val code = backend.smsCode("+375", phone)
        users().confirmAuthPhone(ConfirmAuthPhoneJson(code = code, phone = phone, phoneCode = "+375"))
    }

    @Test
    fun signInReturnsTokenAndProfile() {
        startApp()
        val result = signIn()
        assertTrue(result.token.isNotEmpty())
        assertTrue(result.profile.id.isNotEmpty())
        // The token opens the profile.
        val profile = runBlocking { users().getProfile("Bearer " + result.token, result.profile.id) }
        assertEquals(result.profile.id, profile.id)
    }

    @Test
    fun unauthorizedEndsTheSession() {
        startApp()
        val storage = get<ProfileStorage>()
        // A stale token is stored first so the test can see the 401 remove it. Afterwards the
        // token must be null, and the Robolectric shadow must record a started activity.
        storage.setToken("stale")
        try {
            runBlocking { users().getProfile("Bearer stale", "1") }
            // Reached only if the call returns; a 401 surfaces here as Retrofit's HttpException.
            fail("expected a 401")
        } catch (e: HttpException) {
            assertEquals(401, e.code())
        }
        assertNull(storage.token)
        assertNotNull(shadowOf(App.instance).nextStartedActivity)
    }

    @Test
    fun reasonCodesMapToTheirExceptionAndKind() {
        startApp()
        val signedIn = signIn()
        val token = "Bearer " + signedIn.token
        // Vehicle calls also need a SocketRepository, and both of its arguments come from the
        // graph.
        val vehicles = VehiclesDataSource(get<BikeApi>(), SocketRepository(get(), get()))

        // Per-code classes: an unknown bike, a wrong SMS code.
        val notFound = runCatching { runBlocking { vehicles.reserveVehicle(token, "999999") } }.exceptionOrNull()
        // The result's toString is the assertion message, so a failure shows which exception, or
        // null, came back.
        assertTrue(notFound.toString(), notFound is BikeNotFoundError)
        val wrongCode = runCatching {
            runBlocking { users().confirmAuthPhone(ConfirmAuthPhoneJson(code = "0", phone = "291111111", phoneCode = "+375")) }
        }.exceptionOrNull()
        assertTrue(wrongCode.toString(), wrongCode is InvalidSmsCodeError)

        // Kind-coded classes: the kind picks the message (LOW_BATTERY is BikeStatusException kind 1,
        // COUPON_NOT_FOUND is ErrorWithKind kind 0).
        val lowBattery = runCatching { runBlocking { vehicles.reserveVehicle(token, "200002") } }.exceptionOrNull()
        assertTrue(lowBattery.toString(), lowBattery is BikeStatusException)
        assertEquals(R.string.error_message_low_battery, (lowBattery as CodedException).code)

        val coupon = runCatching {
            runBlocking { users().activateCoupon(token, signedIn.profile.id, ActivateCouponRequestJson("NO-SUCH-COUPON")) }
        }.exceptionOrNull()
        assertTrue(coupon.toString(), coupon is ErrorWithKind)
        assertEquals(R.string.error_message_coupon_not_found, (coupon as CodedException).code)
    }

    @Test
    fun networkFailuresMapToNetworkExceptions() {
        // The back end address is read from this system property when the graph is built, so each
        // change needs a fresh startApp. The previous value is put back in finally for the tests
        // that follow.
        val previous = System.getProperty(BackendUrl.PROPERTY)
        try {
            // No server listens on port 9 of this machine.
            System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:9")
            startApp()
            val refused = runCatching { runBlocking { users().getProfile("Bearer t", "1") } }.exceptionOrNull()
            assertTrue(refused.toString(), refused is NetworkException)

            // A host name that does not resolve (the test JVM resolves names from a hosts file).
            System.setProperty(BackendUrl.PROPERTY, "http://no-such-host.invalid")
            startApp()
            val unknownHost = runCatching { runBlocking { users().getProfile("Bearer t", "1") } }.exceptionOrNull()
            // A refused connection must map to NetworkException, while a host that does not
            // resolve must map to NoNetworkException.
            assertTrue(unknownHost.toString(), unknownHost is NoNetworkException)
        } finally {
            System.setProperty(BackendUrl.PROPERTY, previous)
        }
    }

    @Test
    fun pushedRideChangeReachesTheRideStream() {
        startApp()
        val signedIn = signIn()
        val token = "Bearer " + signedIn.token
        get<ProfileStorage>().setToken(signedIn.token)
        val socket = get<SocketRepository>()
        val rides = RidesDataSource(get(), socket)
        val seen = mutableListOf<RideModelJson?>()
        // observeForever needs no lifecycle owner. Values land in seen only when the main looper
        // runs, and the wait loop below drives that looper.
        rides.observeCurrentRide().observeForever { seen.add(it) }

        // A rent needs a filled profile and a card; the card comes from the payment page.
        runBlocking {
            users().updateProfile(token, signedIn.profile.id, ChangeProfileJson(null, null, null, "Ann", "Lee"))
            val init = PaymentMethodsDataSource(get<CatalogApi>()).initFondyPayment(token)
            backend.visit(init.checkoutUrl)
            val card = PaymentMethodsDataSource(get<CatalogApi>()).getPaymentMethods(token).first()
            // The user's balance is recharged with 10, using the card just added, before the rent.
            UserBalanceDataSource(get<DetailApi>()).recharge(signedIn.profile.id, token, RechargeRequestJson(10f, card.id))
            VehiclesDataSource(get(), socket).rentVehicle(token, "100001", RentVehicleJson(53.9, 27.56))
        }
        // The back end pushes "ride changed" once the vehicle has unlocked.
        val deadline = System.currentTimeMillis() + 15_000
        // Waits up to 15 seconds for the first non-null ride. Each turn sleeps 50 ms and then
        // idles the Robolectric main looper, since values posted to LiveData reach observers only
        // when that looper runs.
        while (seen.none { it != null } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The last non-null value is checked, so an earlier null from the stream does not fail the
        // test.
        val ride = seen.filterNotNull().lastOrNull()
        assertNotNull("no ride pushed", ride)
        assertEquals("100001", ride!!.bike.number)
    }
}
