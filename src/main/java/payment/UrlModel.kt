package payment

/**
 * A web page to open (the Alfa-Bank card page, DispatchingObserver 11).
 */
data class UrlModel(val url: String)
