/*
 * Holds the state for showing one promotion: the promotion itself in a LiveData, plus four values
 * derived from it through the mapper classes (expired, bonus available, has achievements, first
 * achievement), so every derived value is recomputed whenever the promotion changes. The
 * constructor stores the three use cases, wires the derived values, then starts loading the
 * promotion by id in the view model's coroutine scope. Each mutable holder is paired with a
 * read-only alias that observers use.
 */
package app.promotions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.livedata.SingleLiveEvent;
import app.mapping.DateFormatter;
import app.mapping.GetPromotionDetailsUseCase;
import app.mapping.PromotionUseCase;
import app.ui.base2.BaseViewModel;

import by.solrivo.domain.models.PromotionAchievementModel;
import by.solrivo.domain.models.PromotionDetailsModel;
import by.solrivo.domain.models.PromotionModel;
import app.ui.dialog.CommonUtils;

public final class PromotionDetailsViewModel extends BaseViewModel {
   public final SingleLiveEvent mutableBonusRequest;
   public final LiveData bonusRequest;
   public final MutableLiveData<PromotionModel> mutablePromotion;
   public final LiveData<PromotionModel> promotion;
   public final LiveData<Boolean> isExpired;
   public final LiveData<Boolean> canGetBonus;
   public final LiveData<Boolean> hasAchievements;
   public final LiveData<PromotionAchievementModel> firstAchievement;
   public final GetPromotionDetailsUseCase promotionDetailsUseCase;
   public final DateFormatter formattedDateUseCase;
   public final PromotionUseCase requestBonusUseCase;

   public PromotionDetailsViewModel(PromotionDetailsModel promotionDetailsModel,
      DateFormatter getFormattedDateString,
      GetPromotionDetailsUseCase getPromotionDetails,
      PromotionUseCase requestPromotionBonus) {
      super();
      this.formattedDateUseCase = getFormattedDateString;
      this.promotionDetailsUseCase = getPromotionDetails;
      this.requestBonusUseCase = requestPromotionBonus;
      this.mutableBonusRequest = new SingleLiveEvent<>();
      this.bonusRequest = this.mutableBonusRequest;
      this.mutablePromotion = new MutableLiveData<>();
      this.promotion = this.mutablePromotion;
      // Transformations.map runs a mapper only while the result is observed and the source holds a
      // value, so these stay empty until mutablePromotion is set.
      this.isExpired = (LiveData) Transformations.map(promotion, new IsExpiredMapper<>()::apply);
      this.canGetBonus = (LiveData) Transformations.map(promotion, new CanGetBonusMapper<>()::apply);
      this.hasAchievements = (LiveData) Transformations.map(promotion, new HasAchievementsMapper<>()::apply);
      this.firstAchievement = (LiveData) Transformations.map(promotion, new FirstAchievementMapper<>()::apply);
      // Only the id is read from the passed model; the load call receives this view model twice
      // plus that id, and runs in viewModelScope, so it is cancelled when the view model is
      // cleared.
      int promotionId = promotionDetailsModel.getId();
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
         (scope, continuation) -> GetPromotionDetailsCoroutineKt.load(this, this, promotionId, continuation));
   }

}
