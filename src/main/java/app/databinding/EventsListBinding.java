/*
 * Abstract binding base for an events screen. It stores the back button, the events RecyclerView
 * and the root layout given by a concrete subclass, together with the EventsViewModel that those
 * views are bound to.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.events2.EventsViewModel;

public abstract class EventsListBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final RecyclerView eventsList;
    public final ConstraintLayout eventsLayout;
    /**
     * The subclass's setViewModel assigns it and schedules a rebind; getViewModel returns it as
     * stored.
     */
    protected EventsViewModel viewModel;

    public EventsListBinding(Object obj, View view, int i, AppCompatImageButton appCompatImageButton, ConstraintLayout constraintLayout, RecyclerView recyclerView, ConstraintLayout constraintLayout2, TextView textView) {
        super(obj, view, i);
        this.backButton = appCompatImageButton;
        this.eventsLayout = constraintLayout;
        this.eventsList = recyclerView;
    }

    public abstract void setViewModel(EventsViewModel eventsViewModel);


    public EventsViewModel getViewModel() {

        return viewModel;

    }
}
