/*
 * Maps a PromotionModel to whether the current device time is strictly past its promo end date.
 */
package app.promotions;

import by.solrivo.domain.models.PromotionModel;

import java.util.Calendar;
import java.util.Date;

import androidx.arch.core.util.Function;

public final class IsExpiredMapper<I, O> implements Function {

   @Override
   public final Object apply(Object input) {
      Date currentDateTime = Calendar.getInstance().getTime();
      PromotionModel promotion = (PromotionModel)input;
      // compareTo is positive only when now is after the end date, so an exact match counts as not
      // expired.
      return currentDateTime.compareTo(promotion.getPromo().getEndDate()) > 0;
   }
}
