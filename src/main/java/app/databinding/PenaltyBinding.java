/*
 * Base binding that holds a PenaltyModel and a PenaltiesListViewModel. Subclasses implement both
 * setters, and the getters return the protected fields as they stand.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.penalties2.PenaltiesListViewModel;
import by.solrivo.domain.models.PenaltyModel;

public abstract class PenaltyBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public static final int INIT_MARKER = 0;
    /**
     * Being protected, these fields can be assigned by subclass setters; the getters read them
     * directly.
     */
    protected PenaltyModel penalty;
    protected PenaltiesListViewModel viewModel;

    public PenaltyBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPenalty(PenaltyModel Penalty);


    public PenaltyModel getPenalty() {

        return penalty;

    }

    public abstract void setViewModel(PenaltiesListViewModel ViewModel);


    public PenaltiesListViewModel getViewModel() {

        return viewModel;

    }
}
