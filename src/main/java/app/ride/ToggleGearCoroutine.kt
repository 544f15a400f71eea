/*
 * Switches a ride to its next gear on the back end and publishes the ride the gateway returns to
 * rideModelData.
 */
@file:JvmName("ToggleGearCoroutine")

package app.ride

import timber.log.Timber
import app.ui.dialog.SubscriptionMapper
import by.solrivo.domain.models.ChangeGearModel
import by.solrivo.domain.models.RideModel

public suspend fun toggleGearCoroutine(gear: Int, viewModel: RideViewModel, rideModel: RideModel) {
  try {
    // Cycle the gear: 1 -> 2 -> 3 -> 1 (0 also goes to 1)
    val rest: Int = (gear + 1) % 4
    val targetGear: Int = if (rest == 0) 1 else rest
    val request = ChangeGearModel(targetGear)
    val updated = viewModel.changeGearUseCase.rideGateway.changeGear(rideModel.id, request)
    SubscriptionMapper.send(viewModel.rideModelData, updated)
  } catch (t: Throwable) {
    // Failures are logged and not rethrown, and nothing is published for that call.
    Timber.e(t)
  }
}
