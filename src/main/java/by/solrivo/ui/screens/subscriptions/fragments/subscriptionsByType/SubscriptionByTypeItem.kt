/*
 * Parcelable value describing one subscription type: its title and description, vehicle types,
 * ride-count options, starting price text and its subscriptions. @Parcelize generates the parcel
 * writing and reading code.
 */
package by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType

import android.os.Parcelable
import by.solrivo.domain.models.SubscriptionModel
import by.solrivo.domain.models.SubscriptionType
import by.solrivo.domain.models.VehicleType
import kotlinx.android.parcel.Parcelize
import subscriptions.SubscriptionRideCountItem

@Parcelize
data class SubscriptionByTypeItem(
    val title: String,
    @JvmField
    val subscriptionType: SubscriptionType,
    val description: String,
    @JvmField
    val vehicleTypes: List<VehicleType>,
    val rideCount: List<SubscriptionRideCountItem>,
    val priceFrom: String,
    @JvmField
    val subscriptions: List<SubscriptionModel>,
) : Parcelable
