package app.mapping

import app.gateway.PaymentMethodRepository

/**
 * Holds the payment methods gateway that starts adding a payment method.
 */
class PaymentGateway(@JvmField val api: PaymentMethodRepository)
