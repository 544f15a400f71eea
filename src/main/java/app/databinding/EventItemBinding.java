/*
 * Holds the image, close button and root ConstraintLayout of an event list item, plus an EventItem
 * variable that a subclass stores through setEventItem and getEventItem reads back.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import eventdetails.EventItem;

public abstract class EventItemBinding extends ViewDataBinding {

    public final AppCompatImageView image;
    public final AppCompatImageButton closeButton;
    public final ConstraintLayout rootLayout;
    protected EventItem eventItem;

    public EventItemBinding(Object component, View view, int viewCount, AppCompatImageView image,
            AppCompatImageButton closeButton, ConstraintLayout root, ConstraintLayout titleContainer,
            TextView titleText) {
        // titleContainer and titleText are received but not kept, so only image, closeButton and
        // rootLayout can be reached through this type.
        super(component, view, viewCount);
        this.image = image;
        this.closeButton = closeButton;
        this.rootLayout = root;
    }

    public abstract void setEventItem(EventItem eventItem);


    public EventItem getEventItem() {

        return eventItem;

    }
}
