package app.list;

import app.databinding.BaseReportCategoryBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import app.ui.BindingListAdapter;
import app.ui.BindingViewHolder;

import java.util.List;

import mh.l_2;

import nh.j_2;

import ua.com.bikenow.R;

/**
 * Shows report categories using the item_cooperation_category_list row layout.
 */
public final class CooperationCategoryAdapter extends BindingListAdapter {
  public CooperationCategoryAdapter(l_2 clickListener) {
    super(clickListener);
  }

  @Override // app.ui.BindingListAdapter
  public BindingViewHolder createViewHolder(ViewDataBinding viewDataBinding, l_2 clickListener) {
    // This cast only holds for bindings made by inflateBinding below.
    BaseReportCategoryBinding baseReportCategoryBinding = (BaseReportCategoryBinding) viewDataBinding;
    j_2.e(baseReportCategoryBinding, "binding");
    j_2.e(clickListener, "clickListener");
    return new CallbackAdapter(baseReportCategoryBinding, clickListener);
  }

  @Override // app.ui.BindingListAdapter
  public ViewDataBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
    j_2.e(layoutInflater, "inflater");
    j_2.e(viewGroup, "parent");
    // attachToRoot is passed through unchanged from the caller.
    BaseReportCategoryBinding inflate = (BaseReportCategoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_cooperation_category_list, viewGroup, z, null);
    j_2.d(inflate, "inflate(inflater, parent, attachToRoot)");
    return inflate;
  }

  @Override // app.ui.BindingListAdapter
  public DiffUtil.Callback createDiffCallback(List list) {
    j_2.e(list, "newItems");
    return new ItemDiffCallback(this.items, list, 0);
  }
}
