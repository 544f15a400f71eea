/*
 * Holds the state of the cooperation category screen: a category list that starts empty and is
 * filled by a coroutine launched from the constructor, plus two one-shot events for a chosen
 * category. Each pair of fields shares one object, kept once as a writable holder and once as a
 * read-only LiveData for observers. The loader receives this view model together with the
 * coroutine continuation.
 */
package app.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import by.solrivo.domain.models.ReportCategoryModel;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

import app.livedata.SingleLiveEvent;
import app.mapping.ReportWriter;
import app.ui.base2.BaseViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CooperationCategoryViewModel extends BaseViewModel {
  public final LiveData<List<ReportCategoryModel>> categoryList;
  public final LiveData<ReportCategoryModel> categories;
  /**
   * Must be non-null; the constructor checks it before any other field is set.
   */
  public final ReportWriter getCooperationCategoryItems;
  public final LiveData selectedCategory;
  public final MutableLiveData<List<ReportCategoryModel>> mutableCategoryList;
  public final SingleLiveEvent<ReportCategoryModel> mutableCategories;
  public final SingleLiveEvent mutableSelectedCategory;

  public CooperationCategoryViewModel(ReportWriter getCooperationCategoryItems) {
    Intrinsics.checkNotNullParameter(getCooperationCategoryItems, "getCooperationCategoryItems");

    this.getCooperationCategoryItems = getCooperationCategoryItems;
    SingleLiveEvent single = new SingleLiveEvent<>();
    this.mutableSelectedCategory = single;
    // Both fields hold the same event object: the mutable name is for writing and the LiveData
    // name is for observing.
    this.selectedCategory = single;
    SingleLiveEvent<ReportCategoryModel> singleLiveEvent = new SingleLiveEvent<>();
    this.mutableCategories = singleLiveEvent;
    this.categories = singleLiveEvent;
    // The list starts empty, so observers get a value before loading finishes.
    MutableLiveData<List<ReportCategoryModel>> mutableLiveData = new MutableLiveData<>(CollectionsKt.emptyList());
    this.mutableCategoryList = mutableLiveData;
    this.categoryList = mutableLiveData;
    // Loading is launched in viewModelScope at construction. It is therefore cancelled together
    // with the view model when that is cleared, and the screen needs no separate call to start it.
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadCooperationListContinuationKt.loadCooperationList(this, this, continuation));
  }
}
