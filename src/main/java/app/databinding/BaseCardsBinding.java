/*
 * Exposes the add button, cards layout and list of a cards screen, and holds the
 * ReportListViewModel that getViewModel returns; storing it is left to subclasses through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import reports.ReportListViewModel;

/**
 * Abstract base for the cards list, bound to a ReportListViewModel held in viewModel.
 */
public abstract class BaseCardsBinding extends ViewDataBinding {
    // views
    public final AppCompatImageButton addButton;
    public final LinearLayout cardsLayout;
    public final RecyclerView rvList;
    // variables
    protected ReportListViewModel viewModel;

    public BaseCardsBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageButton addButton, LinearLayout cardsLayout
        , RecyclerView cardsList, TextView emptyText) {
            super(bindingComponent, root, localFieldCount);
            this.addButton = addButton;
            this.cardsLayout = cardsLayout;
            // The cardsList argument is published under the name rvList.
            this.rvList = cardsList;
    }

    /**
     * The base never assigns viewModel, so getViewModel sees only what an implementation writes
     * there.
     */
    public abstract void setViewModel(ReportListViewModel viewModel);


    public ReportListViewModel getViewModel() {

        return viewModel;

    }
}
