package torlavio


class TorlaVioInitCoroutine (private val viewModel: TorlaVioViewModel) {

    suspend fun run() {
        // Any Throwable from logout goes to a_2.a.c and is not rethrown.
        try {
            viewModel.logoutUserUseCase.logoutUser()
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}
