/*
 * Lists events as EventModel values and deletes one by its int id; both are suspend calls.
 */
package app.gateway;

import kotlin.coroutines.Continuation;

public interface EventRepository {

    public abstract java.lang.Object deleteEvent(int eventId, Continuation<? super kotlin.Unit> continuation) ;

    public abstract java.lang.Object getEvents(Continuation<? super java.util.List<by.solrivo.domain.models.EventModel>> continuation) ;
}
