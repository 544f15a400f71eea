package app.events2

import logging.Logger2

/**
 * Coroutine extension for EventsListViewModel.markEventRead.
 *
 * Marks the event as read and flags it in the current list; failures are logged.
 */
suspend fun EventsListViewModel.markEventRead(eventId: Int) {
    try {
        // The repository call comes first, so a failed call leaves the list unflagged.
        markEventReadUseCase.repository.markAsRead(eventId)
        // Nothing to update while no list has been loaded
        val newEventList = eventsMutable.value?.map { event ->
            val isRead = if (event.id == eventId) true else event.isRead
            // An unknown id leaves every flag as it was.
            event.copy(isRead = isRead)
        } ?: return
        // Update the publicly accessible property
        eventsMutable.value = newEventList
    } catch (error: Throwable) {
        Logger2.error(error)
    }
}
