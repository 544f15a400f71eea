/*
 * Maps a PromotionModel to the first entry of its achievements list, or to null when that list is
 * missing or empty.
 */
package app.promotions;

import by.solrivo.domain.models.PromotionAchievementModel;
import by.solrivo.domain.models.PromotionModel;

import java.util.List;

import androidx.arch.core.util.Function;

public final class FirstAchievementMapper<I, O> implements Function {

   @Override
   public final Object apply(Object input) {
      PromotionModel promotion = (PromotionModel)input;
      List<PromotionAchievementModel> currentAchievements =
              promotion.getAchievements();
      // Null and empty lists both return null, so get(0) below is only reached with at least one
      // entry.
      if (currentAchievements == null || currentAchievements.isEmpty())
         return null;

       return currentAchievements.get(0);
   }
}
