package torlavio

import timber.log.Timber

class TorlaVioInitCoroutine (private val viewModel: ProfileViewModel) {

    suspend fun run() {
        // Any Throwable from logout goes to Timber and is not rethrown.
        try {
            viewModel.updateProfileUseCase.logoutUser()
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}
