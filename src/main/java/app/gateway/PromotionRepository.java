/*
 * Suspend calls keyed by int id list promotions, load one promotion and apply one.
 */
package app.gateway;

import kotlin.coroutines.Continuation;

public interface PromotionRepository {

    /**
     * Promotion ids are int. getPromotions returns PromotionDetailsModel, while
     * getPromotionDetails returns PromotionModel.
     */
    public abstract java.lang.Object applyPromotion(int id, Continuation<? super kotlin.Unit> continuation) ;

    public abstract java.lang.Object getPromotionDetails(int id, Continuation<? super by.solrivo.domain.models.PromotionModel> continuation) ;

    public abstract java.lang.Object getPromotions(Continuation<? super java.util.List<by.solrivo.domain.models.PromotionDetailsModel>> continuation) ;
}
