/*
 * Base type for a layout with a back button, a checkbox, a container and a RecyclerView, bound to
 * a StartRentViewModel. Those views are final fields, fixed once in the constructor. setViewModel
 * is left to subclasses, and getViewModel only returns what a subclass stored in viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.rent.start.StartRentViewModel;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class CheckBoxListBindingBase extends ViewDataBinding {

    public final AppCompatImageButton backButton;

    public final MaterialCheckBox checkBox;

    public final ConstraintLayout containerLayout;

    public final RecyclerView recyclerView;

    public StartRentViewModel viewModel;

    public abstract void setViewModel(StartRentViewModel startRentViewModel);


    public StartRentViewModel getViewModel() {

        return viewModel;

    }

    /**
     * Subclasses must pass views in exactly this argument order, because the assignments below are
     * positional. Swapping the two ConstraintLayout arguments would bind the wrong container.
     */
    public CheckBoxListBindingBase(Object bindingComponent, View view, int localFieldCount, LinearLayout linearLayout, AppCompatImageButton appCompatImageButton, MaterialCheckBox materialCheckBox, ConstraintLayout constraintLayout, RecyclerView recyclerView, LinearLayout linearLayout2, ConstraintLayout constraintLayout2, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.backButton = appCompatImageButton;
        this.checkBox = materialCheckBox;
        this.containerLayout = constraintLayout;
        this.recyclerView = recyclerView;
    }
}
