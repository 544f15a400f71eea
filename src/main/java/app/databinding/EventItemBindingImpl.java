/*
 * Fills an event list item from an EventItem: the image loads from the event's image URL, the
 * title and description show as text, and the publish time shows as a date. The close button runs
 * the item's close action. setEventItem sets bit 1 of dirtyFlags and invalidateAll sets bit 2, and
 * both request a rebind. executeBindings later takes and clears those bits and updates what they
 * cover, and a full rebind is the only case that attaches the click listener.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eventdetails.EventItem;
import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.ImageBindingAdapters;
import app.ui.dialog.SubscriptionMapper;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ua.com.bikenow.R;

import by.solrivo.domain.models.EventModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EventItemBindingImpl extends EventItemBinding implements IndexedClickListener.ClickCallback {

    /**
     * Views without binding tags are found by id: titleContainer goes to slot 6 and tvTitle to
     * slot 7, after the tagged slots 0 to 5.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public final AppCompatTextView titleText;
    public final AppCompatTextView dateText;
    public final TextView descriptionText;
    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.titleContainer, 6);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 7);
    }

    public EventItemBindingImpl(DataBindingComponent bindingComponent, View v) {
        // Eight slots: 0 root, 1 close button, 2 image, 3 title, 4 date, 5 description, plus the
        // two id-mapped views.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 8, null, VIEWS_WITH_IDS));
    }

    private EventItemBindingImpl(DataBindingComponent bindingComponent, View v, Object[] objArr) {
        super(bindingComponent, v, 0, (AppCompatImageView) objArr[2], (AppCompatImageButton) objArr[1],
                (ConstraintLayout) objArr[0], (ConstraintLayout) objArr[6], (TextView) objArr[7]);
        this.image.setTag(null);
        this.closeButton.setTag(null);
        this.titleText = (AppCompatTextView) objArr[3];
        this.titleText.setTag(null);
        this.dateText = (AppCompatTextView) objArr[4];
        this.dateText.setTag(null);
        this.descriptionText = (TextView) objArr[5];
        this.descriptionText.setTag(null);
        this.rootLayout.setTag(null);
        v.setTag(R.id.dataBinding, this);
        // Clicks reach onItemClick with source id 1.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        EventItem eventItem = this.eventItem;
        if (eventItem != null) {
            SubscriptionMapper.trigger(eventItem.closeAction);
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Copies and clears under the lock, so bits that a setter sets during this pass are
            // kept for the next rebind and are not lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EventItem eventItem2 = this.eventItem;
        String imageUrl = null;
        String formattedDate;
        String title;
        String description;
        if ((3 & flags) != 0) {
            EventModel event = eventItem2 != null ? eventItem2.event : null;
            Date publishTime;
            if (event != null) {
                imageUrl = event.getImageUrl();
                title = event.getTitle();
                publishTime = event.getPublishTime();
                description = event.getDescription();
            } else {
                description = null;
                title = null;
                publishTime = null;
            }
            // A null item leaves the date text null, and an item whose event has no publish time
            // gets an empty string.
            if (eventItem2 != null) {
                if (publishTime == null) {
                    formattedDate = "";
                } else {
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    // For example, 5 March 2021 with an English default locale becomes "05 March
                    // 2021", and the month name follows the device locale.
                    String format = new SimpleDateFormat("dd MMMM yyyy", locale).format(publishTime);
                    Intrinsics.checkNotNullExpressionValue(format, "formatter.format(date)");
                    formattedDate = format;
                }
            } else {
                formattedDate = null;
            }
        } else {
            formattedDate = null;
            title = null;
            description = null;
        }
        if ((flags & 3) != 0) {
            ImageBindingAdapters.loadImage(this.image, imageUrl);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.dateText, formattedDate);
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        // Only a full rebind attaches the listener, and setting a new item does not reattach it;
        // none is needed, because onItemClick reads the current item.
        if ((flags & 2) != 0) {
            this.closeButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites earlier bits with 2, which on its own makes executeBindings refresh every
            // view and the listener.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEventItem(EventItem eventItem) {
        this.eventItem = eventItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for the eventItem id, and reports any other id as not set.
        if (BR.eventItem == variableId) {
            setEventItem((EventItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
