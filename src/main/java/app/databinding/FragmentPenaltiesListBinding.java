/*
 * Holds the three views of the penalties list layout and the bound PenaltiesListViewModel for a
 * generated subclass, which supplies setViewModel and stores the value into mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.penalties2.PenaltiesListViewModel;

/**
 * Base binding of the penalties list of a ride (fragment_penalties_list): a title over the
 * penalties list, bound to a PenaltiesListViewModel.
 */
public abstract class FragmentPenaltiesListBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public final AppCompatTextView titleText;

    public final RecyclerView penaltiesList;

    /**
     * Set only through the subclass's setViewModel. It is null until then, and getViewModel
     * returns it as is.
     */
    public PenaltiesListViewModel mViewModel;

    public FragmentPenaltiesListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout,
            AppCompatTextView titleText, RecyclerView penaltiesList) {
        // localFieldCount is how many observable fields the subclass may register, and
        // FragmentPenaltiesListBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.penaltiesList = penaltiesList;
    }

    public abstract void setViewModel(PenaltiesListViewModel viewModel);

    public PenaltiesListViewModel getViewModel() {
        return mViewModel;
    }
}
