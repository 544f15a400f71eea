package app.failure

import kotlin.coroutines.CoroutineContext

/**
 * [CoroutineContext.Element] wrapper for a [Throwable].
 *
 * @property cause a thrown entity.
 */
internal class FailureElement(@JvmField val cause: Throwable) : CoroutineContext.Element {

    /**
     * Key for [CoroutineContext.get] operator.
     */
    companion object Key : CoroutineContext.Key<FailureElement>

    /**
     * Every instance returns the same companion key, so context[FailureElement] finds it and
     * adding another replaces it.
     */
    override val key: CoroutineContext.Key<*> get() = Key

}
