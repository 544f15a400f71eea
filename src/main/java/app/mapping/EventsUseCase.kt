package app.mapping

import app.gateway.EventRepository

/**
 * Holds the events gateway.
 */
class EventsUseCase(@JvmField val eventsGateway: EventRepository)
