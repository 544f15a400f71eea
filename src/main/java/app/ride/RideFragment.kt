package app.ride

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.databinding.TimerScreenBinding
import app.ui.base2.BaseFragment
import app.ui.base.ObserverCallback
import by.solrivo.domain.models.RideModel
import by.solrivo.ui.screens.rent.bluetoothDialog.EnableBluetoothDialog
import by.soltavex.ble.library.DeviceController
import by.soltavex.ble.library.service.BikeService
import app.vehicle.deviceClosed
import app.vehicle.deviceOpened
import kotlinx.coroutines.launch
import observers.DispatchingObserver
import java.util.Timer
import map.MapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R

public class RideFragment : BaseFragment<RideViewModel>() {
  lateinit var binding: TimerScreenBinding

  private val rideScreenViewModel: RideViewModel by viewModel()

  override val viewModel: RideViewModel get() = rideScreenViewModel

  // Shared with the host activity
  val rideViewModel: MapViewModel by sharedViewModel()

  @JvmField
  var refreshTimer: Timer? = null

  /**
   * The lock controller of the vendor BLE SDK (by.soltavex): the lock service connectToVehicle
   * bound.
   */
  var deviceController: DeviceController? = null

  private val lockConnection = object : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
      deviceController = (service as BikeService.BikeBinder).service.apply {
        deviceNumber = lockNumber
        deviceAddress = lockAddress
        lockKey?.let { sendKeyRequest(it) }
      }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
      deviceController = null
    }
  }

  /**
   * The lock this card connected to answers the key, opens and is closed; the back end hears of
   * the opening and the closing.
   */
  private val lockReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      if (lockNumber == null) return
      val number = intent.getStringExtra("by.solrivo.EXTRA_DEVICE_NUMBER") ?: lockNumber!!
      val startTime = intent.getLongExtra("by.solrivo.EXTRA_START_TIME", 0)
      when (intent.action) {
        "by.solrivo.ACTION_BLE_DEVICE_CONNECTED" -> viewModel.loadData()
        "by.solrivo.ACTION_BLE_DEVICE_OPENED" -> viewModel.viewModelScope.launch { viewModel.deviceOpened(number, startTime) }
        "by.solrivo.ACTION_BLE_DEVICE_CLOSED" -> viewModel.viewModelScope.launch {
          viewModel.deviceClosed(number, intent.getIntExtra("timeStamp", 0).toLong(), startTime)
        }
      }
    }
  }

  private var lockNumber: String? = null
  private var lockAddress: String? = null
  private var lockKey: String? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    binding = DataBindingUtil.inflate(
        inflater,
        R.layout.fragment_ride,
        container,
        false
      )
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cancels any pending refresh timer so it cannot outlive the view it refreshes.
    refreshTimer?.cancel()
    LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(lockReceiver)
    lockNumber?.let { requireContext().unbindService(lockConnection) }
    lockNumber = null
  }

  override fun onResume() {
    super.onResume()
    val item = arguments?.getParcelable<RideViewPagerItem>("RIDE_VIEW_PAGER_ITEM")

    if (item != null) {
      val index = item.id
      // Runs on every resume, so the shared MapViewModel's selectedId follows whichever ride page
      // is currently visible.
      rideViewModel.selectedRideId.value = index
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A lifecycle owner is required for LiveData expressions in the layout to update.
    binding.setLifecycleOwner(this)
    binding.setViewModel(viewModel)
    val item = arguments?.getParcelable<RideViewPagerItem>("RIDE_VIEW_PAGER_ITEM")

    if (item != null) {
      // No observer is registered if the ride map is not loaded yet or has no entry for this id.
      val rideModels = rideViewModel.currentRidesTimers.value
      if (rideModels != null) {
        rideModels[item.id]?.observe(viewLifecycleOwner, RideStateObserver(this, 0))
      }
    }

    // The initial value makes this fire as soon as it is observed, so the timer shows 0 at once.
    selectedPosition.observe(viewLifecycleOwner, RideCountdownLightObserver(this, 0))
    LocalBroadcastManager.getInstance(requireContext()).registerReceiver(lockReceiver, IntentFilter().apply {
      addAction("by.solrivo.ACTION_BLE_DEVICE_CONNECTED")
      addAction("by.solrivo.ACTION_BLE_DEVICE_OPENED")
      addAction("by.solrivo.ACTION_BLE_DEVICE_CLOSED")
    })
  }

  companion object {
    const val INITIAL_INDEX: Int = 0
  }

  @JvmField
  val selectedPosition: MutableLiveData<Long> = MutableLiveData(INITIAL_INDEX.toLong())

  // Bluetooth is off while the vehicle is reached over it (RideSpeedObserver 0).
  fun showBluetoothDialog() {
    EnableBluetoothDialog().show(childFragmentManager, EnableBluetoothDialog::class.java.canonicalName)
  }

  /**
   * Connects to an offline vehicle's Bluetooth lock: binds the lock service, which sends the key
   * once bound and is then the deviceController.
   */
  fun connectToVehicle(number: String, mac: String?, key: String?) {
    // Bound already: the lock is not sent the key again, which would open it again.
    if (lockNumber == number) return
    lockNumber = number
    lockAddress = mac
    lockKey = key
    requireContext().bindService(Intent(requireContext(), BikeService::class.java), lockConnection, Context.BIND_AUTO_CREATE)
  }

  /**
   * Every observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
   */
  override val bindAction: RideViewModel.() -> Unit = {
    vehicleModel.observe(viewLifecycleOwner, VehicleObserver.INSTANCE)
    bluetoothStatus.observe(viewLifecycleOwner, RideSpeedObserver(this@RideFragment, 0))
    vehicleEvents.observe(viewLifecycleOwner, ObserverCallback(this@RideFragment, 3))
    selection.observe(viewLifecycleOwner, DispatchingObserver(this@RideFragment, 4))
    // A ride the light or gear buttons changed is shown on the map's ride card.
    rideModelRetrieved.observe(viewLifecycleOwner, RideStateObserver(this@RideFragment, 1))
    lightsOn.observe(viewLifecycleOwner, RideCountdownLightObserver(this@RideFragment, 1))
    gear.observe(viewLifecycleOwner, RideSpeedObserver(this@RideFragment, 1))
  }
}
