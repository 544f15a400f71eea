package app.authcode

import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch

class TokenListener<TResult>(private val viewModel: AuthCodeViewModel) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        if (!task.isSuccessful) {
            return
        }
        // The result must be a String or null; any other type fails the cast.
        val token: String = task.result as String? ?: return
        // Empty tokens are dropped, so no update is sent.
        if (token.isEmpty()) {
            return
        }

        viewModel.viewModelScope.launch {
            viewModel.updateFcmToken.updateDeviceId(token)
        }
    }

}
