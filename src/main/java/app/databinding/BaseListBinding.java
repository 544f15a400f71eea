/*
 * Abstract base for a list layout bound to a PaymentMethodsViewModel. It exposes the root layout
 * and recycler view, and the public view model field is filled by the subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import payment.methods.PaymentMethodsViewModel;

public abstract class BaseListBinding extends ViewDataBinding {
    // views
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    // variables
    public PaymentMethodsViewModel mViewModel;

    public BaseListBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout , ImageView imageView
        , AppCompatImageView ivChevron, RecyclerView recyclerView
        , TextView textView2) {
            super(bindingComponent, root, localFieldCount);
            this.rootLayout = rootLayout;
            this.recyclerView = recyclerView;
    }

    /**
     * getViewModel reflects a new value only after the implementation has stored it in mViewModel.
     */
    public abstract void setViewModel(PaymentMethodsViewModel viewModel);

    public PaymentMethodsViewModel getViewModel() {
        return mViewModel;
    }
}
