/*
 * Immutable holder of one integer payment method id for a subscription purchase.
 */
package by.solrivo.domain.models

data class BuySubscriptionModel(
    val paymentMethodId: Int,
)
