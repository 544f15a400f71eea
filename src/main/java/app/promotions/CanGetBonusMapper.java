/*
 * Maps a PromotionModel to its can-get-bonus flag, as the function a LiveData transformation
 * applies.
 */
package app.promotions;

import by.solrivo.domain.models.PromotionModel;

import androidx.arch.core.util.Function;

public final class CanGetBonusMapper<I, O> implements Function {

   @Override
   public final Object apply(Object input) {
      return ((PromotionModel)input).getCanGetBonus();
   }
}
