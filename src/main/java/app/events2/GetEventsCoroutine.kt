package app.events2

import timber.log.Timber


/**
 * Coroutine extension for EventsViewModel.loadEvents.
 */
suspend fun EventsViewModel.loadEvents() {
    try {
        val events = getEventItems.eventsGateway.getEvents() // Call a suspending function
        eventsMutable.value = events
    } catch (error: Throwable) {
        // The previous list stays as it was; errors are only logged.
        Timber.e(error)
    }
}
