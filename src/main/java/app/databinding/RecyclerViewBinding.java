/*
 * Base binding for a list screen made of a back button, a container and a RecyclerView. It is tied
 * to a PromotionsListViewModel that subclasses assign through setViewModel and that getViewModel
 * returns.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.promotions2.PromotionsListViewModel;

public abstract class RecyclerViewBinding extends ViewDataBinding {

    /**
     * The field is public, so it can be assigned without setViewModel; getViewModel returns it
     * unchanged.
     */
    public PromotionsListViewModel mViewModel;
    public final AppCompatImageButton backButton;
    public final ConstraintLayout container;
    public final RecyclerView recyclerView;

    public RecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton backButton
        , ConstraintLayout container
        , RecyclerView recyclerView
        , ConstraintLayout progressBar
        , TextView errorView
        ) {
        // Only backButton, container and recyclerView are stored as fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(PromotionsListViewModel ViewModel);


    public PromotionsListViewModel getViewModel() {

        return mViewModel;

    }
}
