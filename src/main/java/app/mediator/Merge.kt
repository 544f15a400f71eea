package app.mediator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A LiveData recomputed by block whenever any of the sources emits.
 */
fun <T> merge(vararg sources: LiveData<*>, block: () -> T): LiveData<T> =
    MediatorLiveData<T>().apply {
        sources.forEach { source -> addSource(source) { value = block() } }
    }
