package app.subscriptions

import app.ui.base2.BaseViewModel
import kotlinx.coroutines.delay

/**
 * Continuation for coroutine which will be started by [SubscriptionHandler.updateSubscriptions].
 *
 * @receiver [BaseViewModel].
 * @param [handler] - subscriptions data-access object.
 * @param [errorSink] - job exception sink.
 */
internal suspend fun BaseViewModel.updateMySubscriptions(
    handler: SubscriptionHandler,
    errorSink: Any
) {
    // errorSink must be a BaseViewModel: otherwise the cast in catch throws ClassCastException in
    // place of the fetch error.
    try {
        mutableState.value = BaseViewModel.UiState.Loading
        // On failure subscriptions keep their previous value.
        handler.subscriptions.value = handler.subscriptionRepository.subscriptionGateway.getMySubscriptions()
    } catch (e: Throwable) {
        (errorSink as BaseViewModel).mutableState.postValue(
            BaseViewModel.UiState.Error(e)
        )
    } finally {
        delay(500)
        mutableState.value = BaseViewModel.UiState.Finished
    }
}
