/*
 * Throws the given exception from a coroutine only after suspending once, so the caller never gets
 * the failure synchronously but is resumed with it on its own dispatcher.
 */
package app.net.call

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

internal object CallErrors {

    @JvmStatic
    suspend fun suspendAndThrow(exception: Exception): Nothing {
        suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
            // the exception is delivered after a dispatch on the default dispatcher
            Dispatchers.Default.dispatch(continuation.context, Runnable {
                continuation.intercepted().resumeWithException(exception)
            })
            // Returning the suspended marker makes the caller wait for the queued resume instead
            // of continuing at once.
            COROUTINE_SUSPENDED
        }
    }
}
