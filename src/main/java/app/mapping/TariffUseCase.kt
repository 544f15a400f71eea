package app.mapping

import app.gateway.SubscriptionRepository

/**
 * Holds the subscriptions gateway for the tariffs.
 */
class TariffUseCase(@JvmField val subscriptionGateway: SubscriptionRepository)
