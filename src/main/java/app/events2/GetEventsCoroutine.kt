package app.events2

import logging.Logger2

/**
 * Coroutine extension for EventsListViewModel.loadEvents.
 */
suspend fun EventsListViewModel.loadEvents() {
    try {
        val events = getEventsUseCase.repository.getEvents() // Call a suspending function
        eventsMutable.value = events
    } catch (error: Throwable) {
        // The previous list stays as it was; errors are only logged.
        Logger2.error(error)
    }
}
