/*
 * Exposes the views of a report form screen, two recycler views, a search input, action and search
 * buttons, an icon, a container and a title, plus a ReportFormViewModel slot whose setter a
 * subclass provides. The constructor keeps eight of its view arguments and drops the divider and
 * the toolbar.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import by.solrivo.ui.views.TextInputEditTextBackEvent;

import report.ReportFormViewModel;

public abstract class RecyclerListBinding extends ViewDataBinding {
    public ReportFormViewModel mViewModel;
    public final AppCompatButton mActionButton;
    public final RecyclerView mListView;
    public final RecyclerView mRecyclerView;
    public final AppCompatImageButton mSearchButton;
    public final AppCompatImageView mIcon;
    public final TextInputEditTextBackEvent mSearchInput;
    public final ConstraintLayout mContainer;
    public final TextView mTitleText;

    public RecyclerListBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton actionButton, RecyclerView list, RecyclerView recyclerView, AppCompatImageButton cancelButton, AppCompatImageView icon, TextInputEditTextBackEvent input, ConstraintLayout containerLayout, View divider, ConstraintLayout toolbar, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.mActionButton = actionButton;
        // mListView and mRecyclerView are two separate lists, taken from the list and recyclerView
        // arguments in that order.
        this.mListView = list;
        this.mRecyclerView = recyclerView;
        // The cancelButton argument is kept under the name mSearchButton.
        this.mSearchButton = cancelButton;
        this.mIcon = icon;
        this.mSearchInput = input;
        this.mContainer = containerLayout;
        this.mTitleText = titleText;
    }

    public abstract void setViewModel(ReportFormViewModel reportFormViewModel);


    public ReportFormViewModel getViewModel() {

        return mViewModel;

    }
}
