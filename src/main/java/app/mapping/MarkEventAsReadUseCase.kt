package app.mapping

import app.gateway.EventRepository

/**
 * Holds the events gateway through which an event is marked as read.
 */
class MarkEventAsReadUseCase(@JvmField val eventsGateway: EventRepository)
