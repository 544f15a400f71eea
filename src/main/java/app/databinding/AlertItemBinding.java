/*
 * Binds an event and its screen's view model onto a list item that holds two alternative cards.
 * The event type chooses which card shows, and the item fills in title, description, image, unread
 * badges and a formatted publish date. setState and setEvent store their input, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views that depend on what changed. Views are resolved once in the
 * constructor from the array built by mapBindings, and invalidateAll sets the bit that forces
 * every view to refresh.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.events2.EventsViewModel;
import app.ui.dialog.ImageBindingAdapters;

import by.solrivo.domain.models.EventModel;
import by.solrivo.domain.models.EventType;

import java.util.Date;

import ua.com.bikenow.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AlertItemBinding extends EventBinding  {

    /**
     * Gives slots 10 and 11 of the bindings array to the two views that have ids but no binding
     * expressions, so mapBindings can still place them for the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alertImageBackground, 10);
        sViewsWithIds.put(R.id.alertIcon, 11);
    }
    // views
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final AppCompatImageView badgeImage;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final CardView newsCard;
    @NonNull
    public final AppCompatImageView newsBadgeImage;
    @NonNull
    public final AppCompatTextView newsTitleText;
    @NonNull
    public final AppCompatTextView newsDescriptionText;

    public AlertItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots are requested because the private constructor reads indexes 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private AlertItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData or observable field is watched, which is why
        // onFieldChange returns false and only the setters and invalidateAll lead to rebinds.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[2]
            );
        // The binding tags that mapBindings used to locate views are cleared once the views are
        // resolved.
        this.imageView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.cardContainer = (CardView) bindings[1];
        this.cardContainer.setTag(null);
        this.badgeImage = (AppCompatImageView) bindings[3];
        this.badgeImage.setTag(null);
        this.dateText = (AppCompatTextView) bindings[4];
        this.dateText.setTag(null);
        this.titleText = (AppCompatTextView) bindings[5];
        this.titleText.setTag(null);
        this.newsCard = (CardView) bindings[6];
        this.newsCard.setTag(null);
        this.newsBadgeImage = (AppCompatImageView) bindings[7];
        this.newsBadgeImage.setTag(null);
        this.newsTitleText = (AppCompatTextView) bindings[8];
        this.newsTitleText.setTag(null);
        this.newsDescriptionText = (AppCompatTextView) bindings[9];
        this.newsDescriptionText.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up again from
        // the root view.
        root.setTag(R.id.dataBinding, this);
        // Runs last, once every view field is assigned, so the first executeBindings can fill all
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 belongs to neither setter but lies inside both masks used later (0x6 and
                // 0x7), so it refreshes the event views and the date together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is, between a setter or invalidateAll and the next
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setState(@Nullable EventsViewModel state) {
        // Bit 0x1 only reaches the date text, because the view model supplies the date formatter
        // and nothing else here.
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable EventModel event) {
        // Bit 0x2 reaches every view, since texts, image, badges, card visibility and the date all
        // come from the event.
        this.mEvent = event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setter that runs during this pass sets
        // fresh bits for the next rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventsViewModel state = mState;
        EventModel event = mEvent;
        String eventDescription;
        String eventTitle;
        int cardContainerVisibility;
        String formattedPublishTime;
        int unreadBadgeVisibility;
        String eventImageUrl;
        int newsCardVisibility;
        // Mask 0x7 covers state, event and the all bit. For example, after only setState (0x1) the
        // event branch below is skipped (0x1 & 0x6 == 0), but the date is still recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            long eventDirtyFlags = dirtyFlags & 0x6L;
            if (eventDirtyFlags != 0) {
                boolean eventRead;
                EventType eventType;
                // With no event, the texts and image URL become null, eventRead is false so the
                // badges are visible, and a null type hides both cards.
                if (event != null) {
                    eventDescription = event.getDescription();
                    eventTitle = event.getTitle();
                    eventRead = event.getRead();
                    eventImageUrl = event.getImageUrl();
                    eventType = event.getType();
                } else {
                    eventDescription = null;
                    eventTitle = null;
                    eventType = null;
                    eventRead = false;
                    eventImageUrl = null;
                }
                if (eventDirtyFlags != 0) {
                    dirtyFlags |= eventRead ? 0x10L : 0x8L;
                }
                // the unread badges are hidden once the event has been read
                unreadBadgeVisibility = eventRead ? View.GONE : View.VISIBLE;
                boolean eventTypeIsAlert = eventType == EventType.ALERT;
                boolean eventTypeIsNews = eventType == EventType.NEWS;
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= eventTypeIsAlert ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= eventTypeIsNews ? 0x100L : 0x80L;
                }
                // cardContainer is shown for NEWS events and newsCard for ALERT events; any other
                // type, or none, leaves both GONE.
                cardContainerVisibility = eventTypeIsNews ? View.VISIBLE : View.GONE;
                newsCardVisibility = eventTypeIsAlert ? View.VISIBLE : View.GONE;
            } else {
                // These zero defaults never reach the views, because the updates below that use
                // them are guarded by the same 0x6 bits that were absent here.
                eventDescription = null;
                eventTitle = null;
                cardContainerVisibility = 0;
                unreadBadgeVisibility = 0;
                eventImageUrl = null;
                newsCardVisibility = 0;
            }
            // The publish time is read whenever any of the three bits is set, because the date
            // text depends on both the event and the formatter.
            Date eventPublishTime = event != null ? event.getPublishTime() : null;
            if (state != null) {
                // Without a view model the date text is cleared, even if the event has a publish
                // time.
                formattedPublishTime = state.formatDate.formatDate(eventPublishTime, "dd MMMM yyyy");
            } else {
                formattedPublishTime = null;
            }
        } else {
            formattedPublishTime = null;
            unreadBadgeVisibility = 0;
            eventDescription = null;
            eventTitle = null;
            eventImageUrl = null;
            cardContainerVisibility = 0;
            newsCardVisibility = 0;
        }
        // Both title views receive the same title and both badges the same visibility; only the
        // card visibility decides which set is seen.
        if ((dirtyFlags & 0x6L) != 0) {
            this.badgeImage.setVisibility(unreadBadgeVisibility);
            this.cardContainer.setVisibility(cardContainerVisibility);
            ImageBindingAdapters.loadImage(this.imageView, eventImageUrl);
            TextViewBindingAdapter.setText(this.titleText, eventTitle);
            this.newsBadgeImage.setVisibility(unreadBadgeVisibility);
            this.newsCard.setVisibility(newsCardVisibility);
            TextViewBindingAdapter.setText(this.newsDescriptionText, eventDescription);
            TextViewBindingAdapter.setText(this.newsTitleText, eventTitle);
        }
        // The date text is refreshed on any of the three bits, unlike the other views, which
        // ignore a lone state change.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, formattedPublishTime);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for any variable id other than state or event, so the caller knows this layout
     * does not declare it; a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((EventsViewModel) variable);
        }
        else if (BR.event == variableId) {
            setEvent((EventModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
