package liqpay

/**
 * The LiqPay checkout page to open: data is posted to url as the request body.
 */
data class LiqPayCheckoutEvent(val url: String, val data: String)
