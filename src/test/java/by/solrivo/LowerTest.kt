/*
 * Exercises the layers beneath the screens under Robolectric: Moshi reading of ride JSON, a Parcel
 * round trip of RideModel, session persistence, and the mapping from an error kind to a message
 * resource. It also covers App.logout and BikeService's check of notified lock frames. The store
 * tests write through one SessionStoreImpl and read through a new one, so values must come back
 * from SessionPreferences rather than from memory. Moshi, the sample profile and the ride JSON are
 * shared fields; each test builds everything else itself.
 */
package by.solrivo

import android.bluetooth.BluetoothGattCharacteristic
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.Parcel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.dialog.BundleUtils
import by.soltavex.ble.library.service.BikeService
import app.data.SessionPreferences
import app.data.SessionStoreImpl
import app.exception.BikeNotFoundError
import app.exception.BikeStatusException
import app.exception.ErrorWithKind
import app.exception.PenaltyException
import app.exception.RideLimitException
import by.solrivo.data.json.AuthStatusJsonAdapter
import by.solrivo.data.remote.json.models.response.RideModelJson
import by.solrivo.domain.models.AuthStatus
import by.solrivo.domain.models.DateUnitType
import by.solrivo.domain.models.LocationZoneState
import by.solrivo.domain.models.PriceModel
import by.solrivo.domain.models.Profile
import by.solrivo.domain.models.RentStatus
import by.solrivo.domain.models.RideModel
import by.solrivo.domain.models.VehicleModel
import by.solrivo.domain.models.VehicleModelType
import by.solrivo.domain.models.VehicleProtocol
import by.solrivo.domain.models.VehicleType
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.com.bikenow.R
import uuid.BleUuids

/** The lower layers: JSON models, the session store, the error classes, App.logout, lock frames. */
@RunWith(RobolectricTestRunner::class)
class LowerTest {
    /**
     * Moshi consults adapters in the order they are added, so AuthStatusJsonAdapter is asked
     * before the reflective factory.
     */
    private val moshi = Moshi.Builder().add(AuthStatusJsonAdapter()).add(KotlinJsonAdapterFactory()).build()

    /**
     * Each call makes a new store over the same application preferences.
     */
    private fun store() = SessionStoreImpl(SessionPreferences(RuntimeEnvironment.getApplication()), moshi)

    /**
     * Compared with assertEquals after being read back, so every value set here has to survive the
     * store's serialization.
     */
    private val ann = Profile(AuthStatus.Authenticated, null, null, "a@b.c", true, "Ann", null, "u1",
        "INV1", null, "Lee", "291234567", "375", 1200, null, null, 2)

    /**
     * The top-level currency is the only one followed by ,"locationZoneType", while the price's
     * currency is followed by a closing brace. The replace in the missing-field test therefore
     * removes just the top-level one. No endTime key is present.
     */
    private val rideJson = """{"id":7,"status":"riding","bike":{"id":3,"number":"B-100","type":"e_bike",
        "mac":"AA:BB","protocol":"omni","lat":53.9,"lng":27.5,"powerInPercent":80},"startLat":53.9,
        "startLng":27.5,"distance":1500,"totalRideCost":2.5,"currency":"BYN","locationZoneType":"none",
        "startTime":"2024-01-01T10:00:00.000Z","extra":1,"price":{"price":0.2,"unitCount":1,
        "unitType":"minutes","unlockPrice":1.0,"currency":"BYN"}}"""

    @Test
    fun rideJsonReadsThroughGeneratedAdapterAndMissingFieldFails() {
        val adapter = moshi.adapter(RideModelJson::class.java)
        // Checks by the adapter's toString that Moshi returned a generated adapter rather than the
        // reflective one.
        assertTrue(adapter.toString().startsWith("GeneratedJsonAdapter"))
        val ride = adapter.fromJson(rideJson)!!
        assertEquals(7, ride.id)
        assertEquals("B-100", ride.bike.number)
        assertEquals("e_bike", ride.bike.type)
        assertEquals(1500, ride.distance)
        assertEquals("minutes", ride.price!!.unitType)
        assertNull(ride.endTime)
        try {
            // An AssertionError is not a JsonDataException, so it escapes the catch and fails the
            // test if a ride without currency is read.
            adapter.fromJson(rideJson.replace("\"currency\":\"BYN\",\"locationZoneType\"", "\"locationZoneType\""))
            throw AssertionError("a ride without currency was read")
        } catch (e: JsonDataException) {
            assertTrue(e.message!!.contains("currency"))
        }
    }

    @Test
    fun rideWithVehicleAndPriceSurvivesParcel() {
        val price = PriceModel("BYN", 0.2f, 1, DateUnitType.Minutes, 1f, null, 3, null, DateUnitType.Hours)
        val bike = VehicleModel(3, null, 5, 53.9, 27.5, "AA:BB", VehicleModelType.Ninebot, "B-100", true, 80,
            null, price, VehicleProtocol.Omni, null, false, VehicleType.EBicycle, null, null, selected = true)
        val ride = RideModel(bike, null, 1f, "BYN", 1500, null, null, null, 2, 7, true, null, null, null, null,
            null, null, null, price, null, 53.9, 27.5, null, RentStatus.Riding, subscription = null,
            totalPauseDurationSec = 0, totalRideCost = 2.5f, locationZoneType = LocationZoneState.None, version = 4L)
        val parcel = Parcel.obtain()
        ride.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(ride, RideModel.CREATOR.createFromParcel(parcel))
        // No bytes left over shows the reader consumed exactly what writeToParcel wrote; a field
        // skipped or written twice would leave data or misalign the rest.
        assertEquals(0, parcel.dataAvail())
        parcel.recycle()
    }

    @Test
    fun sessionStoreKeepsTokenFlagsAndProfileAcrossInstances() {
        store().apply {
            setToken("tok")
            setOnboardingShown(true)
            setNotificationsEnabled(true)
            setProfile(ann)
        }
        val again = store()
        assertEquals("tok", again.token)
        // The test expects language to be "Bearer " plus the token and region to be "token=" plus
        // the token.
        assertEquals("Bearer tok", again.language)
        assertEquals("token=tok", again.region)
        assertTrue(again.isOnboardingShown)
        assertTrue(again.isNotificationsEnabled)
        assertEquals(ann, again.profile)
    }

    @Test
    fun errorKindSelectsMessageAndKind() {
        val t = RuntimeException("http")
        // The last argument picks the message. Here 6 gives bike_offline, the same 6 gives
        // bike_reserved_by_other_user for RideLimitException, and 0 falls back to
        // error_message_common.
        assertEquals(R.string.error_message_bike_offline, BikeStatusException(0, "m", t, 1, 6).code)
        assertEquals(6, BikeStatusException(0, "m", t, 1, 6).code4)
        assertEquals(R.string.error_message_common, BikeStatusException(0, "m", t, 1, 0).code)
        assertEquals(R.string.error_message_json_parsing_issue, PenaltyException(0, "m", t, 1, 1).code)
        assertEquals(R.string.error_message_bike_reserved_by_other_user, RideLimitException(0, "m", t, 1, 6).code)
        val timeout = ErrorWithKind(0, "m", t, 1, 3)
        assertEquals(R.string.error_message_poor_connection, timeout.code)
        assertEquals(3, timeout.kind)
        // A kind of 3 is kept, while 9 is reported as 0.
        assertEquals(0, ErrorWithKind(0, "m", t, 1, 9).kind)
        assertEquals(R.string.error_message_bike_not_found, BikeNotFoundError(0, "m", t, 1).code)
        // With 0 as the fourth argument, the first argument, 42, passes through as the code
        // instead of the bike-not-found resource.
        assertEquals(42, BikeNotFoundError(42, "m", t, 0).code)
        assertEquals("m", BikeNotFoundError(0, "m", t, 1).message)
        assertEquals(t, BikeNotFoundError(0, "m", t, 1).cause)
    }

    @Test
    fun logoutClearsSessionAndOpensSignIn() {
        store().apply {
            setToken("tok")
            setProfile(ann)
        }
        App.instance.logout()
        val again = store()
        assertNull(again.token)
        assertNull(again.profile)
        // nextStartedActivity takes the intent the shadow application recorded when logout started
        // the sign-in screen.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(
            "by.solrivo.ui.screens.registration.phoneNumberValidation.PhoneNumberValidationActivity",
            started.component!!.className
        )
        // Starting an activity from outside an activity context needs FLAG_ACTIVITY_NEW_TASK, and
        // CLEAR_TASK drops the screens left in the old task.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun lockFrameWithABadCrcIsDropped() {
        // create() runs the service's onCreate before any frame is fed to it.
        val service = Robolectric.buildService(BikeService::class.java).create().get()
        var connected = 0
        LocalBroadcastManager.getInstance(service).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { connected++ }
        }, IntentFilter("by.solrivo.ACTION_BLE_DEVICE_CONNECTED"))
        // The lock's answer to the key (0x11) with the session token 0x2A.
        val frame = BundleUtils.appendCrc(BundleUtils.addTag(BundleUtils.buildCommand(0, 0x11, 0x2A)))
        // Adds one to the last byte; toByte wraps 0xFF to 0x00, so the copy always differs from
        // frame in that byte.
        val bad = frame.copyOf().also { it[it.size - 1] = (it.last() + 1).toByte() }
        // The bad frame goes first, so the count must stay 0 after it and reach 1 only after the
        // good one.
        for (value in listOf(bad, frame)) {
            service.onCharacteristicChanged(null, BluetoothGattCharacteristic(BleUuids.BIKE_NOTIFY, 0, 0).apply { setValue(value) })
            // LocalBroadcastManager delivers through a main-thread handler, so the looper is idled
            // before counting.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(if (value === bad) 0 else 1, connected)
        }
        // The token byte 0x2A from the accepted frame is kept by the service.
        assertEquals(0x2A.toByte(), service.deviceToken)
    }
}
