/*
 * Abstract base for the FAQ screen binding. A subclass passes in the screen's views and keeps a
 * FaqViewModel in mViewModel. The add button, close button, empty-state layout and list are
 * exposed as final fields for callers.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.faq.FaqViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FaqBinding extends ViewDataBinding {

    public FaqViewModel mViewModel;

    public FaqBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton fabAdd , AppCompatImageButton closeButton , ConstraintLayout emptyLayout , RecyclerView faqList , ConstraintLayout titleContainer , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabAdd = fabAdd;
        this.closeButton = closeButton;
        this.emptyLayout = emptyLayout;
        this.faqList = faqList;
    }
    /**
     * An implementation has to store the model in mViewModel, because getViewModel returns that
     * field unchanged.
     */
    public abstract void setViewModel(FaqViewModel ViewModel);

    public FaqViewModel getViewModel() {
        return mViewModel;
    }
    public final FloatingActionButton fabAdd;
    public final AppCompatImageButton closeButton;
    public final ConstraintLayout emptyLayout;
    public final RecyclerView faqList;
}
