/*
 * The named-argument form of StatusException that the Kotlin data sources call (a Java
 * constructor takes no named arguments). The status is taken as any text; positional calls still
 * go to the constructor itself.
 */
package app.error

fun StatusException(status: CharSequence?, message: String?, reasonCode: String?, cause: Throwable?): StatusException =
    StatusException(status?.toString(), message, reasonCode, cause)
