package app.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import by.solrivo.domain.models.ReportCategoryModel;

import ch.s_2;

import app.livedata.SingleLiveEvent;
import app.mapping.ReportWriter;
import app.ui.base2.BaseViewModel;

import java.util.List;

import nh.j_2;

/**
 * Each read-only LiveData field is the same object as its mutable twin. Values set on the mutable
 * field reach observers of the public one.
 */
public final class CooperationCategoryViewModel extends BaseViewModel {
  public final LiveData<List<ReportCategoryModel>> categoryList;
  public final LiveData<ReportCategoryModel> categories;
  public final ReportWriter getCooperationCategoryItems;
  public final LiveData selectedCategory;
  public final MutableLiveData<List<ReportCategoryModel>> mutableCategoryList;
  public final SingleLiveEvent<ReportCategoryModel> mutableCategories;
  public final SingleLiveEvent mutableSelectedCategory;

  public CooperationCategoryViewModel(ReportWriter getCooperationCategoryItems) {
    j_2.e(getCooperationCategoryItems, "getCooperationCategoryItems");

    this.getCooperationCategoryItems = getCooperationCategoryItems;
    // SingleLiveEvent is used for the selected category, which suits one-off events such as
    // navigation.
    SingleLiveEvent single = new SingleLiveEvent<>();
    this.mutableSelectedCategory = single;
    this.selectedCategory = single;
    SingleLiveEvent<ReportCategoryModel> singleLiveEvent = new SingleLiveEvent<>();
    this.mutableCategories = singleLiveEvent;
    this.categories = singleLiveEvent;
    // The list starts with s_2.s, so observers get a value before loading finishes.
    MutableLiveData<List<ReportCategoryModel>> mutableLiveData = new MutableLiveData<>(s_2.s);
    this.mutableCategoryList = mutableLiveData;
    this.categoryList = mutableLiveData;
    // Loading starts as soon as the view model is constructed; no call from the screen is needed.
    gk.f_2.z(d.c_2.g(this), null, 0, new LoadCooperationListContinuation(this, null, this), 3, null);
  }
}
