/*
 * Loads the subscriptions a vehicle can be rented with and puts a pay-by-tariff entry built from
 * the vehicle's price in front of them. It then sorts the list and publishes it with its first
 * item checked. Progress goes to vLoading's state and errors go to vStartRent's state.
 */
package app.rent.start

import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.DateUnitType
import by.solrivo.domain.models.SubscriptionModel
import by.solrivo.domain.models.SubscriptionType
import by.solrivo.domain.models.VehicleModel
import by.solrivo.domain.models.VehicleType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/* Загружает список подписок, доступных для транспорта */
suspend fun CoroutineScope.requestSubscriptions(
    vLoading: BaseViewModel,
    vStartRent: StartRentViewModel,
    vehicleData: VehicleModel
) {
    try {
        try {
            vLoading.mutableState.value = BaseViewModel.UiState.Loading
            // Получаем список доступных подписок
            val subs = ArrayList<SubscriptionModel>(vStartRent.vehicleSubscriptions.subscriptionGateway.getVehicleSubscriptions(
                vehicleData.number))
            // When the vehicle has no price, the tariff entry gets an empty currency, price 0,
            // unit count -1 and Days as its unit.
            val priceCurrency = vehicleData.price?.currency ?: ""
            val priceValue = vehicleData.price?.price ?: 0f
            val priceUnitCount = vehicleData.price?.unitCount ?: -1
            val priceUnitType = vehicleData.price?.priceUnitType ?: DateUnitType.Days
            // Добавляем оплату по тарифу
            subs.add(0, SubscriptionModel(
                0,
                "",
                priceCurrency,
                "",
                null,
                -1,
                priceValue,
                -1,
                priceUnitCount,
                "",
                null,
                VehicleType.All,
                SubscriptionType.Default,
                priceUnitType,
                -1,
                -1))
            // Сортируем подписки
            if (subs.size > 1) subs.sortWith(SubscriptionComparator<SubscriptionModel>())
            // Обновляем список, первая подписка выбрана
            val subsItem = subs.map { SubscriptionModelItem(it, false) }
            // The list always holds at least the tariff entry, so index 0 exists. After sorting,
            // the checked item may be a different subscription rather than the tariff entry.
            subsItem[0].checked = true
            vStartRent.mutableSubscriptions.value = subsItem
        } catch (ex: Throwable) {
            vStartRent.mutableState.postValue(BaseViewModel.UiState.Error(ex))
        }
    } finally {
        // Runs on success and on failure alike, so Finished always comes 500 ms after the request
        // ends.
        delay(500L)
        vLoading.mutableState.value = BaseViewModel.UiState.Finished
    }
}
