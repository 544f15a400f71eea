package app.subscriptions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.mapping.CityNameResolver
import app.mapping.SubscriptionRepository
import app.mapping.SubscriptionTitleProvider
import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.SubscriptionModel
import kotlinx.coroutines.launch

/**
 * The user's own subscriptions, reloaded by updateSubscriptions.
 */
class SubscriptionHandler(
    @JvmField val subscriptionRepository: SubscriptionRepository,
    @JvmField val titleFormatter: SubscriptionTitleProvider,
    @JvmField val cityFormatter: CityNameResolver
) : BaseViewModel() {

    @JvmField
    val subscriptions = MutableLiveData<List<SubscriptionModel>>()

    /**
     * Fired by the back button.
     */
    @JvmField
    val backRequest = SingleLiveEvent<Unit>()

    /**
     * Fired by the header button that opens the subscription shop.
     */
    @JvmField
    val headerRequest = SingleLiveEvent<Unit>()

    fun updateSubscriptions() {
        viewModelScope.launch { updateMySubscriptions(this@SubscriptionHandler, this@SubscriptionHandler) }
    }
}
