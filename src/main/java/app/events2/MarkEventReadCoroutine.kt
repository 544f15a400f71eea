package app.events2

import timber.log.Timber


/**
 * Coroutine extension for EventsViewModel.markEventRead.
 *
 * Marks the event as read and flags it in the current list; failures are logged.
 */
suspend fun EventsViewModel.markEventRead(eventId: Int) {
    try {
        // The repository call comes first, so a failed call leaves the list unflagged.
        markEventAsRead.eventsGateway.deleteEvent(eventId)
        // Nothing to update while no list has been loaded
        val newEventList = eventsMutable.value?.map { event ->
            val isRead = if (event.id == eventId) true else event.read
            // An unknown id leaves every flag as it was.
            event.copy(read = isRead)
        } ?: return
        // Update the publicly accessible property
        eventsMutable.value = newEventList
    } catch (error: Throwable) {
        Timber.e(error)
    }
}
