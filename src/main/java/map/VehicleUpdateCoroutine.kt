/*
 * Reloads vehicles from the source into the map item LiveData, flagging the selected one, and
 * reports any failure as an error state.
 */
package map

import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.VehicleModel

internal suspend fun MapViewModel.updateVehicles() {
    try {
        val vehicles: List<VehicleModel> = getVehicles.source.getVehicles()
        // With no selection, the list is published as fetched and no selected flags are rewritten.
        val selected = selectedVehicle.value
        // Mark the currently selected vehicle so the map can highlight it
        if (selected != null) vehicles.map { it.copy(selected = it.id == selected.id) }
            .also { this._mapVehicleItems.value = it } else this._mapVehicleItems.value = vehicles
    } catch (e: Throwable) {
        mutableState.value = BaseViewModel.UiState.Error(e)
    }
}
