/*
 * Maps a PromotionModel to true only when its achievements collection is non-null and holds at
 * least one entry.
 */
package app.promotions;

import by.solrivo.domain.models.PromotionModel;

import java.util.Collection;

import androidx.arch.core.util.Function;

public final class HasAchievementsMapper<I, O> implements Function {

   @Override
   public final Object apply(Object input) {
       Collection achievements = ((PromotionModel)input).getAchievements();
       return !(achievements == null || achievements.isEmpty());
   }
}
