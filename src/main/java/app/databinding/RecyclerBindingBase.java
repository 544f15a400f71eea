/*
 * Base type for a list screen with a close button, a container and a RecyclerView, bound to a
 * HistoryItemViewModel. The three views are fixed at construction. Subclasses implement
 * setViewModel and store the model that getViewModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.screens.history.HistoryItemViewModel;

public abstract class RecyclerBindingBase extends ViewDataBinding {

    public final AppCompatImageButton closeButton;

    public final ConstraintLayout containerLayout;

    public final RecyclerView historyRecycler;

    protected HistoryItemViewModel viewModel;

    public abstract void setViewModel(HistoryItemViewModel historyItemViewModel);


    public HistoryItemViewModel getViewModel() {

        return viewModel;

    }

    /**
     * Arguments are positional: HistoryListBinding passes its rvHistoryList view third, and that
     * view becomes historyRecycler.
     */
    public RecyclerBindingBase(Object bindingComponent, View view, int localFieldCount, AppCompatImageButton appCompatImageButton, ConstraintLayout constraintLayout, RecyclerView recyclerView, ConstraintLayout constraintLayout2, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.closeButton = appCompatImageButton;
        this.containerLayout = constraintLayout;
        this.historyRecycler = recyclerView;
    }
}
