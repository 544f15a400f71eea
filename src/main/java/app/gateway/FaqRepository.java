/*
 * Loads the list of FaqModel entries in one suspend call.
 */
package app.gateway;

import kotlin.coroutines.Continuation;

public interface FaqRepository {

    public abstract java.lang.Object getFaqs(Continuation<? super java.util.List<by.solrivo.domain.models.FaqModel>> continuation) ;
}
