package torlavio

import timber.log.Timber

class TorlaVioInitCoroutine (private val viewModel: ProfileViewModel) {

    suspend fun run() {
        // Any Throwable from the profile refresh goes to Timber and is not rethrown.
        try {
            viewModel.updateProfileUseCase.usersGateway.refreshProfile()
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}
