package app.ride

import android.graphics.Bitmap
import android.location.Location
import android.os.Looper
import app.di.AppModule
import app.di.CacheModule
import app.di.DatabaseModule
import app.di.FeaturesModuleInit
import app.di.PaymentViewModelDefinition
import app.di.PlatformModuleInit
import app.di.RepositoriesModuleInit
import app.di.RideScreenViewModelDefinition
import app.di.RideViewModelDefinition
import app.di.ServicesModuleInit
import app.di.SessionViewModelDefinition
import app.di.StartRentViewModelProvider
import app.gateway.PaymentMethodRepository
import app.gateway.ProfileRepository
import app.gateway.RideRepository
import app.payment.coroutines.AddFondyMethodCoroutine
import app.rent.start.vehicleRent
import app.scan.qr.qrRecognizedCoroutine
import by.solrivo.domain.models.ChangeProfileModel
import by.solrivo.domain.models.ParkingImageStatus
import by.solrivo.domain.models.PhoneNumber
import by.solrivo.domain.models.Rating
import by.solrivo.domain.models.RentStatus
import by.solrivo.domain.models.RideModel
import by.solrivo.ui.screens.payment.models.PaymentInitFondyModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.StandInBackend
import ui.finishride.sendWithRate
import java.time.Duration

/**
 * The ride jobs (scan and rent, ride controls, finish with photo and rating) through their view
 * models and coroutines as the DI modules build them, against the stand-in back end, each as a
 * freshly signed-in rider with a filled profile, a card and money on the balance.
 */
@OptIn(KoinInternalApi::class)
@RunWith(RobolectricTestRunner::class)
class RideJobsTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = StandInBackend()
    }

    private lateinit var koin: Koin
    private val scope get() = koin.scopeRegistry.rootScope
    private val kyiv = Location("test").apply { latitude = 50.4503; longitude = 30.523 }

    @Suppress("UNCHECKED_CAST")
    @Before
    fun setUp() {
        backend.get("backend/test/reset")
        val modules = listOf(
            AppModule.INSTANCE, RepositoriesModuleInit.INSTANCE, ServicesModuleInit.INSTANCE, CacheModule.INSTANCE,
            FeaturesModuleInit.INSTANCE, PlatformModuleInit.INSTANCE, DatabaseModule.INSTANCE
        ).map { module(false, false, it as Module.() -> Unit) }
        stopKoin()
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(modules)
        }.koin
        runBlocking {
            val users = koin.get<ProfileRepository>()
            val phone = PhoneNumber("+375", "29" + (1000000 + System.nanoTime() % 8000000))
            users.requestSmsCode(phone)
            users.registerPhone(backend.smsCode(phone.code, phone.localPhone), phone)
            users.updateProfile(ChangeProfileModel(firstName = "Ann", lastName = "Lee"))
            users.activateCoupon("WELCOME50")
            val choice = SessionViewModelDefinition.INSTANCE.invoke(scope, parametersOf())
            AddFondyMethodCoroutine(choice).execute()
            backend.visit((choice.fondyHandler.value as PaymentInitFondyModel).checkoutUrl)
            koin.get<PaymentMethodRepository>().getPaymentMethods()
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Runs the main looper (view-model coroutines and their delays) until [done] holds. */
    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /**
     * Lets the looper's clock move on: the app drops a request to the URL of the one before when
     * it comes within 20 ms of it, as a double tap would.
     */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))

    /** The ride as the back end has it. */
    private fun ride(id: Int): RideModel {
        later()
        return runBlocking { koin.get<RideRepository>().findRideById(id.toLong()) }
    }

    /** Scans the QR code of bike 100001 and rents it from the rent screen's view model. */
    private fun scanAndRent(): RideModel {
        val camera = PaymentViewModelDefinition.INSTANCE.invoke(scope, parametersOf())
        var scanned = false
        camera.resultEvent.observeForever { scanned = true }
        camera.lastText = "https://standin/rent?no=100001"
        runBlocking { qrRecognizedCoroutine(camera, camera, camera.lastText!!, kyiv) }
        assertTrue(scanned)

        val rent = StartRentViewModelProvider.INSTANCE.invoke(scope, parametersOf())
        assertEquals("100001", rent.scannedVehicle.vehicleStatus.value!!.vehicle.number)
        rent.onResume()
        runBlocking { vehicleRent(rent, rent, "100001", kyiv, null) }
        val started = rent.ride.value!!
        assertEquals(RentStatus.Unlocking, started.status)
        awaitMain { ride(started.id).status == RentStatus.Riding }
        return ride(started.id)
    }

    @Test
    fun scannedVehicleIsRentedAndItsLightsAndGearAreSwitched() {
        val ride = scanAndRent()
        val controls = RideScreenViewModelDefinition.INSTANCE.invoke(scope, parametersOf())
        val changes = mutableListOf<RideModel>()
        controls.rideModelData.observeForever { changes += it }
        controls.rideModelSource.value = ride

        runBlocking { toggleLightAltCoroutine(controls) }
        assertEquals(true, changes.last().lightsOn)
        later()
        runBlocking { toggleLightCoroutine(controls) }
        assertEquals(false, changes.last().lightsOn)
        // Gears cycle 1 -> 2 -> 3 -> 1.
        runBlocking { toggleGearCoroutine(3, controls, ride) }
        assertEquals(1, changes.last().gear)
        later()
        runBlocking { toggleGearCoroutine(1, controls, ride) }
        assertEquals(2, ride(ride.id).gear)
    }

    @Test
    fun finishedRideGetsItsParkingPhotoAndRating() {
        val ride = scanAndRent()
        val finished = runBlocking { koin.get<RideRepository>().finishRide(ride.id) }
        assertEquals(RentStatus.Paid, finished.status)
        assertEquals(ParkingImageStatus.CanBeAttached, finished.parkingImageStatus)

        val details = RideViewModelDefinition.INSTANCE.invoke(scope, parametersOf(finished))
        details.photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        runBlocking { details.sendWithRate(Rating("fine", 5)) }
        assertEquals(ParkingImageStatus.Attached, details.rideData.value!!.parkingImageStatus)
        assertEquals(ParkingImageStatus.Attached, ride(ride.id).parkingImageStatus)
    }
}
