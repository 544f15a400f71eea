/*
 * Declares promotion calls in the suspend convention, all taking a token. The list call yields
 * PromotionDetailsJson, while fetching one by int id yields PromotionJson.
 */
package app.datasource;

import by.solrivo.data.remote.json.models.response.PromotionDetailsJson;
import by.solrivo.data.remote.json.models.response.PromotionJson;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PromotionApi {
    Object getPromotions(String token, Continuation<? super List<PromotionDetailsJson>> continuation);

    Object getPromotion(String token, int promotionId, Continuation<? super PromotionJson> continuation);

    /**
     * Uses the same int promotion id as getPromotion and resolves to Unit.
     */
    Object activatePromotion(String token, int promotionId, Continuation<? super Unit> continuation);
}
