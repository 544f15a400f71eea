/*
 * Loads penalties and pays one; payPenalty takes a long id plus a PayForPenalty body and returns a
 * PenaltyModel.
 */
package app.gateway;

import kotlin.coroutines.Continuation;

public interface PenaltyRepository {

    public abstract java.lang.Object getPenalties(Continuation<? super java.util.List<by.solrivo.domain.models.PenaltyModel>> continuation) ;

    public abstract java.lang.Object payPenalty(long id, by.solrivo.domain.models.PayForPenalty penalty, Continuation<? super by.solrivo.domain.models.PenaltyModel> continuation) ;
}
