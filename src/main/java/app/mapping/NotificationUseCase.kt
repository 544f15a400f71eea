package app.mapping

import app.gateway.EventRepository

/**
 * Holds the events gateway for the notifications.
 */
class NotificationUseCase(@JvmField val eventsGateway: EventRepository)
