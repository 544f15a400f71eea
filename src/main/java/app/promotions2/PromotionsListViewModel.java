/*
 * Holds the promotions list state for its screen and starts loading as soon as it is constructed.
 * The load runs in the ViewModel's scope through promotionsListLoad, which receives this instance.
 * promotionsItems and promotionsLiveData expose the same objects as their mutable holders, but
 * under read-only types.
 */
package app.promotions2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.livedata.SingleLiveEvent;
import app.mapping.DateFormatter;
import app.mapping.PromotionItemsUseCase;
import app.ui.base2.BaseViewModel;

import by.solrivo.domain.models.PromotionDetailsModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import app.ui.dialog.CommonUtils;
import kotlin.collections.EmptyList;

public final class PromotionsListViewModel extends BaseViewModel {
    public final DateFormatter getFormattedDateString;
    public final PromotionItemsUseCase getPromotionItems;
    public final SingleLiveEvent promotionsLiveDataMutable;
    public final LiveData promotionsLiveData;
    public final MutableLiveData<List<PromotionDetailsModel>> promotionsItemsMutable;
    public final LiveData<List<PromotionDetailsModel>> promotionsItems;

    public PromotionsListViewModel(DateFormatter getFormattedDateString, PromotionItemsUseCase getPromotionItems) {
        this.getFormattedDateString = getFormattedDateString;
        this.getPromotionItems = getPromotionItems;
        this.promotionsLiveDataMutable = new SingleLiveEvent();
        this.promotionsLiveData = this.promotionsLiveDataMutable;
        // Created but never kept.
        new SingleLiveEvent();
        // Starting from an empty list means observers see a non-null list before loading finishes.
        this.promotionsItemsMutable = new MutableLiveData<>(CollectionsKt.<PromotionDetailsModel>emptyList());
        this.promotionsItems = this.promotionsItemsMutable;
        // The launch comes last so every field is assigned before the coroutine can read it.
        // viewModelScope cancels the coroutine when the ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PromotionsListLoadCoroutineKt.promotionsListLoad(this, this, continuation));
    }
}
