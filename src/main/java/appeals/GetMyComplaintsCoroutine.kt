/*
 * Loads the user's appeals from the report gateway in the view model scope, posting Loading, then
 * the list or an Error, and Finished after 500 ms either way.
 */
package appeals

import androidx.lifecycle.viewModelScope
import app.ui.base2.BaseViewModel.UiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun AppealsViewModel.getMyComplaints() {
    viewModelScope.launch {
        mutableState.postValue(UiState.Loading)
        try {
            val list = getComplaintItems.reportGateway.getAppeals()
            mutableAppeals.postValue(list)
        } catch (throwable: Throwable) {
            mutableState.value = UiState.Error(throwable)
        } finally {
            delay(500L)
            mutableState.postValue(UiState.Finished)
        }
    }
}
