/*
 * Fetches every event, publishes the one matching the id (or null), and only logs failures.
 */
package app.events

import timber.log.Timber


suspend fun EventsViewModel.loadEventById(eventId: Long) {
    try {
        val event = useCase.eventsGateway.getEvents().find { it.id == eventId.toInt() }
        mutableEvent.value = event
    } catch (e: Throwable) {
        Timber.e(e)
    }
}
