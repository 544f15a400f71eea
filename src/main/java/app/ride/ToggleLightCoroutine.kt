package app.ride

import app.ui.dialog.SubscriptionMapper
import ql.a_2

public suspend fun toggleLightCoroutine(viewModel: RideViewModel) {
  try {
    val rideModel = viewModel.rideModelSource.value
    // Without a current ride model, no request is sent.
    if (rideModel != null) {
      val newValue = viewModel.turnOffLightUseCase.gateway.turnOff(rideModel.id)
      SubscriptionMapper.getUpdate(viewModel.rideModelData, newValue)
    }

  } catch (t: Throwable) {
    a_2.a.c(t)
  }
}
