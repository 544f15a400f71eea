package app.scan.coroutines

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livedata.SingleLiveEvent
import app.mapping.VehicleModelFetcher
import app.mapping.VehicleUnlockUseCase
import app.ui.base2.BaseViewModel
import by.solrivo.ui.views.NumPad

/**
 * View model of the vehicle number entry: the typed number, the number pad, the device location
 * sent with the lookup, and the events of VehicleCodeEnteredCoroutine.
 */
class PinEntryViewModel(
    val vehicleModelFetcher: VehicleModelFetcher,
    val vehicleUnlockUseCase: VehicleUnlockUseCase
) : BaseViewModel() {

    @JvmField
    val pinText = MutableLiveData("")

    @JvmField
    val errorText = MutableLiveData<String>()

    @JvmField
    val currentLocation = MutableLiveData<Location>()
    @JvmField
    val locationData: LiveData<Location> = currentLocation

    /**
     * Fired by the back button.
     */
    @JvmField
    val backEvents = SingleLiveEvent<Unit>()
    val permissionEvent: LiveData<Unit> = backEvents

    /**
     * Fired once the entered vehicle has been found and handed on to the rent screen.
     */
    @JvmField
    val subscriptionSource = SingleLiveEvent<Unit>()
    val resultEvent: LiveData<Unit> = subscriptionSource

    /**
     * Digits are appended to the typed number; backspace removes the last one.
     */
    @JvmField
    val numPadListener = object : NumPad.NumPadListener {
        override fun onBackspace() {
            pinText.value = pinText.value.orEmpty().dropLast(1)
        }

        override fun onDigitEntered(needle: String) {
            pinText.value = pinText.value.orEmpty() + needle
        }
    }

    fun setCurrentLocation(location: Location?) {
        currentLocation.value = location
    }
}
