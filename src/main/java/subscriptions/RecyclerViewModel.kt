package subscriptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.mapping.GetSubscriptionsUseCase
import app.ui.base2.BaseViewModel
import by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.SubscriptionByTypeItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The subscription shop: every subscription on sale, one item per subscription type.
 */
class RecyclerViewModel(private val getSubscriptions: GetSubscriptionsUseCase) : BaseViewModel() {

    private val mutableItems = MutableLiveData<List<SubscriptionByTypeItem>>()
    val viewEvents: LiveData<List<SubscriptionByTypeItem>> = mutableItems

    /**
     * Fired by the back button.
     */
    @JvmField
    val openMenuEvent = SingleLiveEvent<Unit>()
    val backPressEvent: LiveData<Unit> = openMenuEvent

    init {
        viewModelScope.launch {
            mutableState.value = UiState.Loading
            try {
                val subscriptions = getSubscriptions.subscriptionGateway.getAllSubscriptions()
                // Types keep the order of their first subscription. Each item lists the distinct
                // vehicle types and ride allowances of its subscriptions and the lowest price.
                mutableItems.value = subscriptions.groupBy { it.type }.values.map { group ->
                    val first = group.first()
                    val cheapest = group.minByOrNull { it.price } ?: first
                    SubscriptionByTypeItem(
                        first.title,
                        first.type,
                        first.description,
                        group.map { it.vehicleType }.distinct(),
                        group.map { SubscriptionRideCountItem(it.rideCountPerInterval, it.intervalUnit) }.distinct(),
                        String.format("%.2f %s", cheapest.price, cheapest.currency),
                        group
                    )
                }
            } catch (e: Throwable) {
                postError(e)
            } finally {
                delay(500)
                mutableState.value = UiState.Finished
            }
        }
    }
}
