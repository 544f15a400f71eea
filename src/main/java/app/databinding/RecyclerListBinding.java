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

/**
 * Base class for a form screen bound to ReportFormViewModel, with two RecyclerViews (list and
 * recyclerView) and a text input.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {
    public ReportFormViewModel mViewModel;
    public final AppCompatButton actionButton;
    public final RecyclerView list;
    public final RecyclerView recyclerView;
    public final AppCompatImageButton cancelButton;
    public final AppCompatImageView icon;
    public final TextInputEditTextBackEvent input;
    public final ConstraintLayout containerLayout;
    public final TextView titleText;

    /**
     * divider and toolbar are accepted to keep the argument order but are not stored. Every other
     * view goes into a field of the same name.
     */
    public RecyclerListBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton actionButton, RecyclerView list, RecyclerView recyclerView, AppCompatImageButton cancelButton, AppCompatImageView icon, TextInputEditTextBackEvent input, ConstraintLayout containerLayout, View divider, ConstraintLayout toolbar, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.list = list;
        this.recyclerView = recyclerView;
        this.cancelButton = cancelButton;
        this.icon = icon;
        this.input = input;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
    }

    public abstract void setViewModel(ReportFormViewModel reportFormViewModel);


    public ReportFormViewModel getViewModel() {

        return mViewModel;

    }
}
