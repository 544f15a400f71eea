package app.scan.qr

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livedata.SingleLiveEvent
import app.mapping.VehicleModelFetcher
import app.mapping.VehicleUnlockUseCase
import app.ui.base2.BaseViewModel

/**
 * View model of the QR scanner: the buttons' events, the torch state, the device location sent
 * with a lookup, and the events of a scanned code (see qrRecognizedCoroutine).
 */
class ScanCameraState(
    val vehicleModelFetcher: VehicleModelFetcher,
    val vehicleUnlockUseCase: VehicleUnlockUseCase
) : BaseViewModel() {

    /**
     * The last text read, so the same code is not looked up twice in a row.
     */
    var lastText: String? = null

    @JvmField
    val currentLocation = MutableLiveData<Location>()

    @JvmField
    val torchEnabled = MutableLiveData(false)
    @JvmField
    val torchOn: LiveData<Boolean> = torchEnabled

    @JvmField
    val statusClickEvent = SingleLiveEvent<Unit>()
    val hintEvent: LiveData<Unit> = statusClickEvent

    @JvmField
    val torchEvent = SingleLiveEvent<Boolean>()
    val flashEvent: LiveData<Boolean> = torchEvent

    @JvmField
    val flashClickEvent = SingleLiveEvent<Unit>()
    val openPinEvent: LiveData<Unit> = flashClickEvent

    @JvmField
    val cancelClickEvent = SingleLiveEvent<Unit>()
    val backEvent: LiveData<Unit> = cancelClickEvent

    /**
     * Fired when a vehicle number has been read from a code, before it is looked up.
     */
    @JvmField
    val beepEvent = SingleLiveEvent<Unit>()

    /**
     * Fired once the scanned vehicle has been found and handed on to the rent screen.
     */
    @JvmField
    val resultEvent = SingleLiveEvent<Unit>()
}
