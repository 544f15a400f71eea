package app.mapping

import app.gateway.BalanceRepository

/**
 * Holds the balance gateway that saves the auto top-up setting.
 */
class UpdateBalanceSettingsUseCase(@JvmField val usersBalanceGateway: BalanceRepository)
