/*
 * Abstract binding base that keeps a LinearLayout root, a title text view and a RecyclerView, all
 * set once in the constructor. It also holds a CooperationCategoryViewModel, which subclasses
 * store through their setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.list.CooperationCategoryViewModel;

/**
 * Base binding of the cooperation category list (fragment_cooperation_list): a title over the
 * category list, bound to a CooperationCategoryViewModel.
 */
public abstract class CooperationListBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public final AppCompatTextView titleText;

    public final RecyclerView recyclerView;

    /**
     * This field is public and mutable. getViewModel returns it as is, and it is null until
     * assigned.
     */
    public CooperationCategoryViewModel mViewModel;

    public CooperationListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout,
            AppCompatTextView titleText, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(CooperationCategoryViewModel viewModel);

    public CooperationCategoryViewModel getViewModel() {
        return mViewModel;
    }
}
