/*
 * Holds an event repository in a public final field; it has no methods.
 */
package app.mapping;

import app.gateway.EventRepository;

public final class EventUseCase {
    public final EventRepository eventsGateway;

    public EventUseCase(EventRepository eventsGateway) {
        this.eventsGateway = eventsGateway;
    }
}
