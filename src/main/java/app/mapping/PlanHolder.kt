package app.mapping

import app.gateway.SubscriptionRepository

/**
 * Holds the subscriptions gateway for the subscription plans.
 */
class PlanHolder(@JvmField val subscriptionGateway: SubscriptionRepository)
