package app.rent.start

import app.error.MinimalRideAmountException
import logging.Logger

/**
 * Returns without calling handleError when the balance cannot be fetched; that failure is only
 * logged.
 */
internal suspend fun StartRentViewModel.startRentLaunchCoroutine(result: Throwable) {
        val userBalance = try {
            getUserBalance.usersBalanceGateway.getUserBalance()
        } catch (e: Throwable) {
            Logger.logError(e)
            return
        }

        try {
            // Throws ClassCastException for any other error type, which the catch below logs, so
            // handleError is skipped.
            result as MinimalRideAmountException

            result.currency = userBalance.currency
            result.minimalStartRideAmount = userBalance.minimalStartRideAmount

            handleError(result)
        } catch (e: Throwable) {
            Logger.logError(e)
        }
    }
