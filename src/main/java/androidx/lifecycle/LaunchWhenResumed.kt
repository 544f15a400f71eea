package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the given block of code when the Lifecycle reaches [Lifecycle.State.RESUMED].
 */
fun LifecycleCoroutineScope.launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job = launch {
    // The block starts only once the lifecycle is at least RESUMED; the returned Job is the outer
    // launch.
    lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED, block)
}
