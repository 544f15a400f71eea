package app.mapping

import app.gateway.BalanceRepository

/**
 * Holds the balance gateway from which the recharge screen loads the recharge options.
 */
class MainState(@JvmField val source: BalanceRepository)
