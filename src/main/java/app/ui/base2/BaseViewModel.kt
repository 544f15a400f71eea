/*
 * Gives view models a shared UI state stream: subclasses push Loading, Finished or Error into
 * mutableState, and screens read the read-only state.
 */
package app.ui.base2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.livedata.SingleLiveEvent

abstract class BaseViewModel : ViewModel() {

    val mutableState = SingleLiveEvent<UiState>()
    val state: LiveData<UiState> = mutableState


    sealed class UiState {
        object Loading : UiState()
        object Finished : UiState()
        data class Error(val error: Throwable) : UiState()
    }

    /**
     * postValue can be called from any thread and is delivered on the main thread.
     */
    protected fun postError(e: Throwable) {
        mutableState.postValue(UiState.Error(e))
    }

}
