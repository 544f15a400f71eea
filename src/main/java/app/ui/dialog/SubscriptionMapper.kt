package app.ui.dialog

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import by.solrivo.data.remote.json.models.response.SubscriptionModelJson
import by.solrivo.domain.models.DateUnitType
import by.solrivo.domain.models.SubscriptionModel
import by.solrivo.domain.models.SubscriptionType
import by.solrivo.domain.models.UserSubscriptionModel
import by.solrivo.domain.models.VehicleModel
import by.solrivo.domain.models.VehicleType
import ua.com.bikenow.R
import validation.EmailState

/**
 * Shared helpers of the screen layer: firing and setting LiveData events, navigation lookup,
 * subscription mapping and the vehicle image binding adapters.
 */
object SubscriptionMapper {

    /**
     * Fires a one-shot event that carries no value (as SingleLiveEvent.call does), on the calling
     * (main) thread.
     */
    @JvmStatic
    fun trigger(event: MutableLiveData<*>) {
        event.value = null
    }

    /**
     * Sets value on the LiveData, on the calling (main) thread.
     */
    @JvmStatic
    fun <T> send(liveData: MutableLiveData<T>, value: T) {
        liveData.value = value
    }

    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /**
     * Hides the soft keyboard the fragment's view may hold; runs while that view still exists.
     */
    @JvmStatic
    fun release(fragment: Fragment) {
        val view = fragment.view ?: return
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    class ScreenSize(@JvmField val width: Int, @JvmField val height: Int)

    @JvmStatic
    fun getScreenSize(activity: Activity): ScreenSize {
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        return ScreenSize(metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * Valid when the trimmed text is an e-mail address; empty text is invalid.
     */
    @JvmStatic
    fun validateEmail(email: String?): EmailState =
        if (email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) EmailState.Valid
        else EmailState.Invalid

    /**
     * A missing cityName becomes an empty string. Unknown vehicle, subscription and interval
     * types land in their Other case.
     */
    @JvmStatic
    fun toDomain(json: SubscriptionModelJson): SubscriptionModel = SubscriptionModel(
        json.cityId,
        json.cityName ?: "",
        json.currency,
        json.description,
        json.endTime?.toDate(),
        json.id,
        json.price,
        json.rideCountPerInterval,
        json.rideDurationSec,
        json.title,
        json.userSubscription?.let {
            UserSubscriptionModel(
                it.id, it.rideCountPerInterval, it.rideDurationSec, it.spent,
                it.startTime?.toDate(), it.endTime?.toDate()
            )
        },
        when (json.vehicleType) {
            "scooter" -> VehicleType.KickScooter
            "bike" -> VehicleType.Bicycle
            "e_bike" -> VehicleType.EBicycle
            else -> VehicleType.Other(json.vehicleType)
        },
        when (json.type) {
            "free_ride_duration_without_unlock" -> SubscriptionType.FreeRideDurationWithoutUnlock
            "free_start" -> SubscriptionType.FreeStart
            "free_ride_duration" -> SubscriptionType.FreeRideDuration
            "one_time_ride" -> SubscriptionType.OneTimeRide
            "limited_ride_count" -> SubscriptionType.LimitedRideCount
            else -> SubscriptionType.Other(json.type)
        },
        when (json.intervalUnit) {
            "minutes" -> DateUnitType.Minutes
            "months" -> DateUnitType.Months
            "forever" -> DateUnitType.Forever
            "days" -> DateUnitType.Days
            "hours" -> DateUnitType.Hours
            "weeks" -> DateUnitType.Weeks
            else -> DateUnitType.Other(json.intervalUnit)
        },
        json.durationBetweenRides,
        json.durationInDays
    )

    /**
     * The vehicle's picture by its type; other types clear the image.
     */
    @JvmStatic
    fun setVehicleImage(view: ImageView, vehicle: VehicleModel?) {
        when (vehicle?.type) {
            VehicleType.Bicycle -> view.setImageResource(R.drawable.bicycle)
            VehicleType.EBicycle -> view.setImageResource(R.drawable.e_bicycle)
            VehicleType.KickScooter -> view.setImageResource(R.drawable.kick_scooter)
            else -> view.setImageDrawable(null)
        }
    }

    /**
     * All gets the all-types icon, kick scooters the scooter icon, every other type the bike icon.
     */
    @JvmStatic
    fun setVehicleTypeIcon(view: ImageView, vehicleType: VehicleType?) {
        view.setImageResource(
            when (vehicleType) {
                VehicleType.All -> R.drawable.ic_all_simplified
                VehicleType.KickScooter -> R.drawable.ic_scooter_simplified
                else -> R.drawable.ic_bike_simplified
            }
        )
    }
}
