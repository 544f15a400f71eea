package app.authcode

import app.ui.dialog.c_2
import app.failure.f_2
import lb.d_2
import lb.i_2

class TokenListener<TResult>(private val viewModel: AuthCodeViewModel) : d_2<TResult> {
    override fun a(task: i_2<TResult>) {
        if (!task.p()) {
            return
        }
        // l() must yield a String or null; any other type fails the cast.
        val token: String = task.l() as String? ?: return
        // Empty tokens are dropped, so no update is sent.
        if (token.isEmpty()) {
            return
        }

        f_2.z(c_2.g(viewModel)) {
            viewModel.updateFcmToken.updateDeviceId(token)
        }
    }

}
