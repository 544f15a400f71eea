/*
 * Declares a single Kotlin suspend call that delivers the list of AreaModel values through its
 * Continuation.
 */
package app.gateway;

import kotlin.coroutines.Continuation;

public interface AreaRepository {

    public abstract java.lang.Object getAreas(Continuation<? super java.util.List<by.solrivo.domain.models.AreaModel>> continuation) ;
}
