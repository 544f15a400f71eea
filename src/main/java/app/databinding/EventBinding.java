/*
 * Holds one image view for an event item together with public EventModel and EventsViewModel
 * references, read through getEvent and getState; subclasses supply the setters. Two more image
 * views are passed to the constructor but not kept.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EventBinding extends ViewDataBinding {
    public static final int NONE;
    public app.events2.EventsViewModel mState;
    public by.solrivo.domain.models.EventModel mEvent;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;

    static {
        // NONE is assigned in a static initializer rather than at its declaration, so it is not a
        // compile-time constant and is read at run time.
        NONE = 0;
    }

public EventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView appCompatImageView2
        , androidx.appcompat.widget.AppCompatImageView appCompatImageView3
        , androidx.appcompat.widget.AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
}
    public abstract void setEvent(@androidx.annotation.Nullable by.solrivo.domain.models.EventModel event);

    public by.solrivo.domain.models.EventModel getEvent() {
        return mEvent;
    }

    public abstract void setState(@androidx.annotation.Nullable app.events2.EventsViewModel state);


    public app.events2.EventsViewModel getState() {

        return mState;

    }
}
