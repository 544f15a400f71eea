package app.ride

import android.location.Location
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.Manifest
import android.graphics.Bitmap
import android.os.Looper
import app.ride.rating.RateTripDialog
import app.ui.beep.BeepDialogFragment
import androidx.fragment.app.Fragment
import ui.finishride.BicycleFinishRideFragment
import ui.finishride.FinishRideFragment
import by.solrivo.domain.models.ParkingImageStatus
import by.solrivo.domain.models.LoadingStatus
import by.solrivo.ui.screens.map.finishRide.FinishRideActivity
import ui.finishride.RideDetailsViewModel
import app.databinding.VehicleSubscriptionBinding
import app.databinding.QrScannerBinding
import androidx.viewpager2.widget.ViewPager2
import by.solrivo.ui.screens.scan.camera.hintDialog.ScanHintDialog
import by.solrivo.ui.screens.rent.RentActivity
import by.solrivo.ui.screens.rent.start.StartRentFragment
import by.solrivo.ui.screens.scan.ScanActivity
import by.soltavex.ble.library.service.BikeService
import base.LockStandIn
import androidx.navigation.fragment.findNavController
import app.ui.banner.BannerFragment
import parcel.states.Notice
import parcel.states.ParcelableState
import by.solrivo.ui.screens.scan.camera.ScanCameraFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import android.view.View
import app.databinding.VehicleDetailBinding
import app.map.cluster.VehicleClusterItem
import by.solrivo.ui.screens.map.MapActivity
import org.robolectric.Robolectric
import textlimit.ForceFinishRideDialog
import ua.com.bikenow.R
import app.di.AppModule
import app.di.CacheModule
import app.di.DatabaseModule
import app.di.FeaturesModuleInit
import app.di.ModuleDefinitions
import app.di.PlatformModuleInit
import app.di.RepositoriesModuleInit
import app.di.ServicesModuleInit
import app.di.SessionViewModelDefinition
import app.di.RideScreenViewModelDefinition
import map.MapClusterHandler
import map.MapViewModel
import app.gateway.PaymentMethodRepository
import app.gateway.ProfileRepository
import app.gateway.RideRepository
import app.gateway.VehicleRepository
import app.payment.coroutines.AddFondyMethodCoroutine
import by.solrivo.domain.models.ChangeProfileModel
import by.solrivo.domain.models.PhoneNumber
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
import testing.awaitMain
import testing.signInNewUser
import java.time.Duration

/**
 * The ride jobs through the screens (the map's own map part aside: Google Maps does not render
 * here) as the DI modules build them, against the stand-in back end: finding and reserving a
 * vehicle, renting a scanned one, pausing, resuming and force-finishing a ride from its card,
 * opening and closing the lock of a ride's vehicle that went offline,
 * switching its lights and gear, finishing with a parking photo and a rating; each as a freshly
 * signed-in rider with a filled profile, a card and money on the balance.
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
    private val kyiv = Location("test").apply { latitude = 50.4503; longitude = 30.523 }

    @Suppress("UNCHECKED_CAST")
    @Before
    fun setUp() {
        // No back-end reset between the tests: the work a test leaves running would meet a 401 with
        // its stale token, and the app logs out on a 401 (with the next test's token). Each test
        // signs in a rider of its own and leaves bike 100001 free (the rent screen takes 100002).
        val modules = listOf(
            ModuleDefinitions.instance, AppModule.INSTANCE, RepositoriesModuleInit.INSTANCE, ServicesModuleInit.INSTANCE,
            CacheModule.INSTANCE, FeaturesModuleInit.INSTANCE, PlatformModuleInit.INSTANCE, DatabaseModule.INSTANCE
        ).map { module(false, false, it as Module.() -> Unit) }
        stopKoin()
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(modules)
        }.koin
        val users = koin.signInNewUser(backend)
        runBlocking {
            users.updateProfile(ChangeProfileModel(firstName = "Ann", lastName = "Lee"))
            users.activateCoupon("WELCOME50")
            val choice = SessionViewModelDefinition.INSTANCE.invoke(koin.scopeRegistry.rootScope, parametersOf())
            AddFondyMethodCoroutine(choice).execute()
            backend.visit((choice.fondyHandler.value as PaymentInitFondyModel).checkoutUrl)
            koin.get<PaymentMethodRepository>().getPaymentMethods()
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The app drops a request to the URL of the one before within 20 ms of it (a double tap). */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))

    private fun ride(id: Int): RideModel {
        later()
        return runBlocking { koin.get<RideRepository>().findRideById(id.toLong()) }
    }

    private fun MapViewModel.shown(id: Int) = currentRidesTimers.value!![id]?.value

    private inline fun <reified T : Fragment> MapActivity.sheet(): T {
        awaitMain { supportFragmentManager.fragments.any { it is T && it.view != null } }
        return supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun mapScreen(): MapActivity = Robolectric.buildActivity(MapActivity::class.java).setup().get()

    @Test
    fun mapShowsVehiclesAndTheSheetReservesTheTappedOneWithACountdownAndReleasesIt() {
        val screen = Robolectric.buildActivity(MapActivity::class.java).setup()
        val activity = screen.get()
        val map = activity.viewModel
        awaitMain { map.mapVehicleItems.value!!.any { it.number == "100001" } && map.areasItems.value!!.isNotEmpty() }

        // A tap on the vehicle's marker selects it; the sheet's action button reserves it.
        MapClusterHandler(activity).onClusterItemClick(VehicleClusterItem(map.mapVehicleItems.value!!.first { it.number == "100001" }))
        awaitMain { map.bookingData.value != null }
        val sheet = activity.binding as VehicleDetailBinding
        // The sheet's options open the beep dialog; its button makes the vehicle beep.
        sheet.vehicleOptionsButton.performClick()
        activity.sheet<BeepDialogFragment>().requireView().findViewById<View>(R.id.btnBeep).performClick()
        awaitMain { backend.get("backend/test/beeps?number=100001").contains("\"beeps\":1") }
        sheet.buttonAction.performClick()
        awaitMain { sheet.bookButton.text == activity.getString(R.string.cancel) && activity.binding.timerView.text.isNotEmpty() }
        assertTrue(map.mapVehicleItems.value!!.single { it.number == "100001" }.reserved)
        assertEquals(View.GONE, activity.binding.vehicleDetailGroup.visibility)
        // The countdown runs from the reservation's 15 minutes.
        val left = activity.binding.timerView.text.toString()
        assertTrue(left, left == "15:00" || left.startsWith("14:"))

        later()
        sheet.buttonAction.performClick()
        awaitMain { activity.binding.vehicleDetailGroup.visibility == View.VISIBLE }
        assertTrue(map.mapVehicleItems.value!!.none { it.reserved })

        // Closed and opened again in the same process, the map is handed the socket's events
        // cleared to null; it starts without an error let go.
        screen.pause().stop().destroy()
        var crash: Throwable? = null
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crash = e }
        mapScreen()
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(null, crash)
    }

    @Test
    fun rideCardPausesResumesAndForceFinishesTheRide() {
        val started = runBlocking { koin.get<VehicleRepository>().rentVehicle("100001", kyiv, null) }
        awaitMain { ride(started.id).status == RentStatus.Riding }
        val activity = mapScreen()
        awaitMain { activity.supportFragmentManager.fragments.any { it is RideFragment && it.view != null } }
        val card = activity.supportFragmentManager.fragments.filterIsInstance<RideFragment>().single()
        awaitMain { activity.viewModel.shown(started.id)?.status == RentStatus.Riding }

        card.binding.pauseButton.performClick()
        awaitMain { activity.viewModel.shown(started.id)?.status == RentStatus.Paused }
        assertEquals(RentStatus.Paused, ride(started.id).status)
        assertTrue(card.binding.pausePriceText.text.isNotEmpty())

        // The card's action button resumes a paused ride.
        card.binding.rideActionButton.performClick()
        awaitMain { ride(started.id).status == RentStatus.Riding }
        // A second tap finds the ride riding already; the card shows it again as the back end has
        // it, and the app goes on (an error let go on the main thread would end it).
        var crash: Throwable? = null
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crash = e }
        card.binding.rideActionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        awaitMain { activity.viewModel.shown(started.id)?.loadingStatus == LoadingStatus.Loaded }
        // The ride's notification opens the map again over this one: it shows the ride too.
        val again = mapScreen()
        awaitMain { again.viewModel.shown(started.id) != null }
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(null, crash)

        // A stuck ride: the card's force-finish button opens the dialog, which stops the ride.
        card.binding.optionButton.performClick()
        awaitMain { activity.supportFragmentManager.fragments.any { it is ForceFinishRideDialog && it.view != null } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ForceFinishRideDialog>().single()
        dialog.binding.inputText.setText("the lock does not close")
        dialog.binding.submitButton.performClick()
        awaitMain { !dialog.isAdded }
        val ended = ride(started.id).status
        assertTrue("$ended", ended == RentStatus.Paid || ended == RentStatus.EndNotPaid)
    }

    @Test
    fun scannedVehicleIsRentedFromTheRentScreen() {
        // The camera reads the vehicle's QR code; the scan screen closes with it found.
        val scan = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        val camera = scan.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ScanCameraFragment>().single()
        // No sound device here: the beep on a read code is left out.
        camera.beepManager!!.isBeepEnabled = false
        // The status line opens the hint: a page each for the bicycle and the scooter.
        (camera.binding as QrScannerBinding).statusText.performClick()
        awaitMain { camera.parentFragmentManager.fragments.any { it is ScanHintDialog && it.view != null } }
        val hint = camera.parentFragmentManager.fragments.filterIsInstance<ScanHintDialog>().single().requireView()
        awaitMain { hint.findViewById<ViewPager2>(R.id.vpHint).adapter?.itemCount == 2 }
        hint.findViewById<View>(R.id.btnOk).performClick()
        camera.barcodeResult(BarcodeResult(Result("https://standin/rent?no=100002", null, null, BarcodeFormat.QR_CODE), null))
        awaitMain { scan.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)

        // The rent screen shows it with its subscriptions and connects to its lock over the bound
        // lock service with the key the back end sent; its button, then the banner's, start the ride.
        val start = rentScreen()
        val rent = start.requireActivity()
        awaitMain { start.viewModel.subscriptions.value?.any { it.checked } == true && start.viewModel.deviceConnected.value == true }
        assertTrue(start.bleService is BikeService)
        // The offers list shows a row per offer; a tap picks it.
        val offers = start.binding.recyclerView
        offers.measure(0, 0); offers.layout(0, 0, 1000, 3000)
        offers.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        awaitMain { start.viewModel.subscriptions.value!![0].checked }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        (start.binding as VehicleSubscriptionBinding).mboundView8.performClick()
        awaitMain { start.parentFragmentManager.fragments.any { it is BannerFragment && it.view != null } }
        start.parentFragmentManager.fragments.filterIsInstance<BannerFragment>().single().requireView().findViewById<View>(R.id.btnOk).performClick()
        awaitMain { rent.isFinishing }
        val started = shadowOf(rent).resultIntent.getParcelableExtra<RideModel>("EXTRA_RIDE_MODEL")!!
        awaitMain { ride(started.id).status == RentStatus.Riding }
        assertEquals("100002", started.bike.number)
    }

    private fun rentScreen(): StartRentFragment = Robolectric.buildActivity(RentActivity::class.java).setup().get()
        .supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<StartRentFragment>().single()

    @Test
    fun lockThatDoesNotAnswerTheKeyEndsTheSearchAsNotFound() {
        val vehicles = koin.get<VehicleRepository>()
        val bike = runBlocking { vehicles.getVehicle("100001") }
        vehicles.setRideState(Notice(bike.copy(sKey = "wrongkey"), ParcelableState.ParcelableStateA.instance))
        val nav = rentScreen().findNavController()
        awaitMain { nav.currentDestination?.id == R.id.searchBluetoothDeviceDialog }
        awaitMain { nav.currentDestination?.id == R.id.bluetoothDeviceNotFoundDialog }
    }

    @Test
    fun rideCardOpensAndClosesTheLockOfAVehicleThatWentOffline() {
        val started = runBlocking { koin.get<VehicleRepository>().rentVehicle("2010001", kyiv, null) }
        awaitMain { ride(started.id).status == RentStatus.Riding }
        val map = mapScreen()
        awaitMain { map.viewModel.shown(started.id)?.status == RentStatus.Riding }
        val card = map.sheet<RideFragment>()
        // Bluetooth is on and the vehicle loses its connection: the card reaches its lock with the
        // key, opens it and tells the back end.
        map.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        backend.get("backend/test/offline?number=2010001")
        awaitMain { backend.get("backend/test/ble?number=2010001").contains("\"unlocks\":1") }
        assertTrue(card.deviceController is BikeService)
        // The rider closes the lock by hand: the back end pauses the ride on the lock.
        LockStandIn.closeByHand(started.bike.mac)
        awaitMain { ride(started.id).status == RentStatus.PauseOnLock }
        awaitMain { map.viewModel.shown(started.id)?.status == RentStatus.PauseOnLock }
        assertTrue(backend.get("backend/test/ble?number=2010001").contains("\"locks\":1"))
    }

    @Test
    fun finishedRideGetsItsParkingPhotoAndRatingOnTheFinishScreen() {
        val started = runBlocking { koin.get<VehicleRepository>().rentVehicle("100001", kyiv, null) }
        awaitMain { ride(started.id).status == RentStatus.Riding }
        // The bicycle is finished from its ride card: the finish sheet, then its own sheet opens
        // the photo screen.
        val map = mapScreen()
        awaitMain { map.viewModel.shown(started.id)?.status == RentStatus.Riding }
        map.sheet<RideFragment>().binding.finishButton.performClick()
        map.sheet<FinishRideFragment>().binding.finishButton.performClick()
        map.sheet<BicycleFinishRideFragment>().binding.textView.performClick()
        val finish = shadowOf(map).nextStartedActivityForResult.intent

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val screen = Robolectric.buildActivity(FinishRideActivity::class.java, finish).setup().get()
        // Past the tutorial the camera opens; there is none here, so the picture it would hand
        // over is set as its listener sets it.
        screen.binding.mainButton.performClick()
        awaitMain { screen.viewModel.step.value == RideDetailsViewModel.RideStep.TAKE_PICTURE }
        screen.viewModel.photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        screen.viewModel.stepState.value = RideDetailsViewModel.RideStep.PICTURE_TAKEN
        shadowOf(Looper.getMainLooper()).idle()

        // Confirming the picture asks for a rating; sending it sends the photo and the stars.
        screen.binding.confirmButton.performClick()
        awaitMain { screen.supportFragmentManager.fragments.any { it is RateTripDialog && it.view != null } }
        val rating = screen.supportFragmentManager.fragments.filterIsInstance<RateTripDialog>().single()
        // The button laid out as Skip is the one that skips.
        assertEquals(R.id.btnSkip, rating.binding.skipButton.id)
        rating.ratingViewModel.starsListener.onStarSelected(4)
        rating.binding.submitButton.performClick()
        awaitMain { screen.isFinishing }
        assertEquals(ParkingImageStatus.Attached, ride(started.id).parkingImageStatus)
    }

    @Test
    fun rideLightsAndGearAreSwitched() {
        val started = runBlocking { koin.get<VehicleRepository>().rentVehicle("200001", kyiv, null) }
        awaitMain { ride(started.id).status == RentStatus.Riding }
        val ride = ride(started.id)
        val controls = RideScreenViewModelDefinition.INSTANCE.invoke(koin.scopeRegistry.rootScope, parametersOf())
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
}
