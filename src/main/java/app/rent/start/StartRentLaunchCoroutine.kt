package app.rent.start

import app.error.MinimalRideAmountException
import app.ui.base2.BaseViewModel
import timber.log.Timber

/**
 * Returns without posting the error when the balance cannot be fetched; that failure is only
 * logged.
 */
internal suspend fun StartRentViewModel.startRentLaunchCoroutine(result: Throwable) {
        val userBalance = try {
            userBalance.usersBalanceGateway.getBalance()
        } catch (e: Throwable) {
            Timber.e(e)
            return
        }

        try {
            // Throws ClassCastException for any other error type, which the catch below logs, so
            // no error is posted.
            result as MinimalRideAmountException

            result.currency = userBalance.currency
            result.minimalStartRideAmount = userBalance.minimalStartRideAmount

            mutableState.postValue(BaseViewModel.UiState.Error(result))
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
