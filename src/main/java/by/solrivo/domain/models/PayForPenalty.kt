/*
 * Request data naming one payment method by its integer id.
 */
package by.solrivo.domain.models

data class PayForPenalty(val paymentMethodId: Int)
