/*
 * Supplies a list adapter for cooperation categories on top of BindingListAdapter. Rows are
 * inflated from item_cooperation_category_list through data binding, and each row gets a
 * CallbackAdapter holder that carries the click listener. List updates are diffed from the
 * adapter's current items to the incoming list.
 */
package app.list;

import app.databinding.BaseReportCategoryBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import app.ui.BindingListAdapter;
import app.ui.BindingViewHolder;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

public final class CooperationCategoryAdapter extends BindingListAdapter {
  public CooperationCategoryAdapter(Function1 clickListener) {
    // Passes the click listener to BindingListAdapter unchanged.
    super(clickListener);
  }

  @Override // app.ui.BindingListAdapter
  public BindingViewHolder createViewHolder(ViewDataBinding viewDataBinding, Function1 clickListener) {
    // The cast relies on inflateBinding below producing a BaseReportCategoryBinding; a binding of
    // any other type fails here with ClassCastException.
    BaseReportCategoryBinding baseReportCategoryBinding = (BaseReportCategoryBinding) viewDataBinding;
    Intrinsics.checkNotNullParameter(baseReportCategoryBinding, "binding");
    Intrinsics.checkNotNullParameter(clickListener, "clickListener");
    return new CallbackAdapter(baseReportCategoryBinding, clickListener);
  }

  @Override // app.ui.BindingListAdapter
  public ViewDataBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    Intrinsics.checkNotNullParameter(viewGroup, "parent");
    BaseReportCategoryBinding inflate = (BaseReportCategoryBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.item_cooperation_category_list, viewGroup, z);
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, attachToRoot)");
    return inflate;
  }

  @Override // app.ui.BindingListAdapter
  public DiffUtil.Callback createDiffCallback(List list) {
    Intrinsics.checkNotNullParameter(list, "newItems");
    // The old items come from the inherited items field, so the diff describes the change from
    // what is shown now to newItems.
    return new ItemDiffCallback(this.items, list, 0);
  }
}
