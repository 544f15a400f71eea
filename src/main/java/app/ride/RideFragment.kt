package app.ride

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.databinding.TimerScreenBinding
import app.ui.base2.BaseFragment
import app.ui.base.ObserverCallback
import by.solrivo.domain.models.RideModel
import observers.DispatchingObserver
import java.util.Timer
import map.MapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R

public class RideFragment : BaseFragment<RideViewModel>() {
  private lateinit var binding: TimerScreenBinding

  private val rideScreenViewModel: RideViewModel by viewModel()

  override val viewModel: RideViewModel get() = rideScreenViewModel

  // Shared with the host activity
  val rideViewModel: MapViewModel by sharedViewModel()

  private var refreshTimer: Timer? = null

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
  }

  override fun onResume() {
    super.onResume()
    val item = arguments?.getParcelable<RideViewPagerItem>("RIDE_VIEW_PAGER_ITEM")

    if (item != null) {
      val index = item.id
      // Runs on every resume, so the shared MapViewModel's selectedId follows whichever ride page
      // is currently visible.
      rideViewModel.selectedId.value = index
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
      val rideModels = rideViewModel.rideModels.value
      if (rideModels != null) {
        rideModels[item.id]?.observe(viewLifecycleOwner, Observer<RideModel> { rideModel ->
          if (rideModel == null) return@Observer
          // A non-null ride model stops the refresh timer; null emissions are ignored.
          refreshTimer?.cancel()
          refreshTimer = null
        })
      }
    }

    // The initial value makes this fire as soon as it is observed, so the button becomes clickable
    // right after view creation.
    selectedPosition.observe(viewLifecycleOwner, Observer<Long> {
      binding.lightControlButton.setClickable(true)
    })
  }

  companion object {
    const val INITIAL_INDEX: Int = 0
  }

  private val selectedPosition: MutableLiveData<Long> = MutableLiveData(INITIAL_INDEX.toLong())

  /**
   * Every observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
   */
  override val bindAction: RideViewModel.() -> Unit = {
    vehicleModel.observe(viewLifecycleOwner, VehicleObserver.getInstance())
    speed.observe(viewLifecycleOwner, RideSpeedObserver(binding, viewModel))
    messageEvent.observe(viewLifecycleOwner, ObserverCallback(this@RideFragment))
    loadingEvent.observe(viewLifecycleOwner, DispatchingObserver(this@RideFragment))
    rideModel.observe(viewLifecycleOwner, Observer<RideModel> { rideModel ->
      if (rideModel == null) return@Observer
      refreshTimer?.cancel()
      refreshTimer = null
    })
    isLightsOn.observe(viewLifecycleOwner, CountdownLightObserver(binding, this@RideFragment))
    gear.observe(viewLifecycleOwner, RideSpeedObserver(binding, this@RideFragment))
  }
}
