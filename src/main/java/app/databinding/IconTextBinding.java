/*
 * Shows a menu entry's text and an optional icon for a MenuItemModel set through setPromo or
 * setVariable. Each setter records a dirty bit and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and pushes the model's name and notification state into the
 * views.
 */
package app.databinding;

import by.solrivo.BR;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.menu.MenuItemModel;

import ua.com.bikenow.R;

public class IconTextBinding extends PromoBinding {

    public final AppCompatImageView iconView;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 for a
     * full pass; 0x1 marks a new promo.
     */
    public long mDirtyFlags = -1L;

    public IconTextBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the three views of the layout (root, icon, label) into an array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private IconTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (AppCompatTextView) bindings[2]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.iconView = (AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        this.label.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags inside the lock, so bits a setter adds during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final MenuItemModel promo = this.promo;

        int iconVisibility = 0;
        long promoFlags = dirtyFlags & 0x3L;
        int promoName;
        if (promoFlags != 0L) {
            boolean promoNotification;
            if (promo != null) {
                promoName = promo.name;
                promoNotification = promo.notification;
            } else {
                promoNotification = false;
                promoName = 0;
            }
            if (promoFlags != 0L) {
                dirtyFlags |= promoNotification ? 0x8L : 0x4L;
            }
            // The icon is hidden with GONE unless the promo has a notification; a null promo
            // counts as no notification, so its icon is hidden too.
            if (!promoNotification) {
                iconVisibility = View.GONE;
            }
        } else {
            promoName = 0;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            this.iconView.setVisibility(iconVisibility);
            this.label.setText(promoName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this reports no change and every update has to come through
        // setPromo.
        return false;
    }

    @Override
    public void setPromo(MenuItemModel promo) {

        this.promo = promo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.promo == variableId) {
            setPromo((MenuItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
