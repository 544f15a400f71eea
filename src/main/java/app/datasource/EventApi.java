/*
 * Declares a suspend-style fetch of events and a call that marks one event, chosen by int id, as
 * seen; both take a token.
 */
package app.datasource;

import by.solrivo.data.remote.json.models.response.EventModelJson;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface EventApi {
    Object markEventSeen(String token, int eventId, Continuation<? super Unit> continuation);

    Object getEvents(String token, Continuation<? super List<EventModelJson>> continuation);
}
