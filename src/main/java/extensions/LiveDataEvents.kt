package extensions

import androidx.lifecycle.MutableLiveData
import app.livedata.SingleLiveEvent

/**
 * Fires a one-shot event that carries no value, on the calling (main) thread.
 */
fun MutableLiveData<*>.call() {
    value = null
}

/**
 * Fires a one-shot event that carries no value; the screens call it to clear what the event
 * stands for (an open dialog, a pending choice).
 */
fun MutableLiveData<*>.clear() {
    value = null
}

/**
 * Fires a one-shot event that carries no value (SingleLiveEvent.call()).
 */
operator fun SingleLiveEvent<Unit>.invoke() = call()

/**
 * Sets the value, on the calling (main) thread.
 */
operator fun <T> MutableLiveData<T>.invoke(value: T) {
    this.value = value
}
