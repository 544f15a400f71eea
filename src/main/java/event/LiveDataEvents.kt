package event

import androidx.lifecycle.MutableLiveData

/**
 * Sends a one-shot event carrying value, on the calling (main) thread.
 */
fun <T> MutableLiveData<T>.send(value: T) {
    this.value = value
}
