/*
 * Turns the current ride's light off through the gateway and publishes the returned ride to
 * rideModelData.
 */
@file:JvmName("ToggleLightCoroutine")

package app.ride

import timber.log.Timber
import app.ui.dialog.SubscriptionMapper

public suspend fun toggleLightCoroutine(viewModel: RideViewModel) {
  try {
    val rideModel = viewModel.rideModelSource.value
    if (rideModel != null) {
      val newValue = viewModel.turnOffLightUseCase.gateway.turnOffLight(rideModel.id)
      SubscriptionMapper.send(viewModel.rideModelData, newValue)
    }

  } catch (t: Throwable) {
    // Failures are only logged, so callers see no error.
    Timber.e(t)
  }
}
