/*
 * Fills the title and description of a subscription type row from a SubscriptionByTypeItem. The
 * other eight views go to the base class and have their tags cleared here, but executeBindings
 * never writes to them. setItem sets bit 0x1 and invalidateAll sets 0x2. executeBindings clears
 * the mask under the lock, and when either bit is set it writes both texts, null when no item is
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import by.solrivo.BR;
import by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.SubscriptionByTypeItem;
import ua.com.bikenow.R;

/**
 * Binds item_subscription_by_type: the item's title and description; the row holder fills in the
 * duration, the ride count and the vehicle type icons.
 */
public class ItemSubscriptionByTypeBinding extends SubscriptionByTypeBinding {
    public static final int INIT_MARKER = 0;

    /**
     * Every bit stays set only until the constructor's invalidateAll assigns 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemSubscriptionByTypeBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots, indexes 0 to 9, are handed to the base constructor in that same order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }

    private ItemSubscriptionByTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the base constructor's parameters. Swapping two TextView slots
        // would still compile but put text into the wrong view.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[5], (TextView) bindings[6],
                (ImageView) bindings[7], (ImageView) bindings[8], (TextView) bindings[9]);
        // Clears the layout tags on every bound view. None of these views is reached through its
        // tag afterwards.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.durationText.setTag(null);
        this.rideCountText.setTag(null);
        this.bicycleIcon.setTag(null);
        this.bicycleText.setTag(null);
        this.eBicycleIcon.setTag(null);
        this.kickScooterIcon.setTag(null);
        this.kickScooterText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(SubscriptionByTypeItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers learn of the new item first, and the view update comes on the scheduled
        // rebind.
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((SubscriptionByTypeItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment drops a pending 0x1. This is harmless, since either bit triggers
            // the same full text update.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubscriptionByTypeItem item = mItem;
        // For example, a mask of 0x1 after setItem gives 0x1 & 0x3 = 1, so both texts are
        // rewritten from the current item.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, item != null ? item.getTitle() : null);
            TextViewBindingAdapter.setText(this.descriptionText, item != null ? item.getDescription() : null);
        }
    }
}
