/*
 * Binds four values held in ValuesBinding fields onto a LinearLayout row: pageCount and amount
 * become image resources for the two icons, title becomes the label text, and enabled toggles the
 * last image's visibility. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings later takes the bits under the lock and updates only the views whose masks they
 * hit. Bit 0x20 means a full refresh and is part of every view's mask, so invalidateAll redraws
 * all four views.
 */
package app.databinding;

import by.solrivo.BR;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.ImageBindingAdapters;

import ua.com.bikenow.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemStatusBindingImpl extends ValuesBinding {

    /**
     * Dirty bits: 0x2 pageCount, 0x4 title, 0x8 amount, 0x10 enabled, 0x20 full refresh; every
     * read and write here happens inside synchronized(this).
     */
    public long dirtyFlags;
    // views
    public final AppCompatImageView iconView;
    public final AppCompatTextView labelView;
    public final AppCompatImageView secondIconView;
    public final ImageView imageView;

    public ItemStatusBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects the layout's five views into the array that the private constructor
        // reads by index, with no included layouts and no extra id lookups.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, null));
    }
    private ItemStatusBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            );
        dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.iconView = (AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (AppCompatTextView) bindings[2];
        this.labelView.setTag(null);
        this.secondIconView = (AppCompatImageView) bindings[3];
        this.secondIconView.setTag(null);
        this.imageView = (ImageView) bindings[4];
        this.imageView.setTag(null);
        // Tagging the root lets the binding be found from the view; invalidateAll then schedules
        // the first pass that fills every view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count passed up is 0), so no change is
        // ever handled here.
        return false;
    }


    @Override
    public void setPageCount(Integer pageCount) {
        this.countValue = pageCount;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.titleValue = Title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
    @Override
    public void setAmount(Integer amount) {
        this.priceValue = amount;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        // not used, ignore
    }
    @Override
    public void setEnabled(Boolean enabled) {
        this.enabledFlag = enabled;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a setter running during this
            // pass marks its bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer countValue = this.countValue;
        String titleValue = this.titleValue;
        Integer priceValue = this.priceValue;
        Boolean enabledFlag = this.enabledFlag;
        // safeUnbox turns a null Integer into 0, so setPageCount(null) marks 0x2 and then passes
        // resource id 0 to setImageResource.
        int countImage = (dirtyFlags & 0x22L) != 0L ? ViewDataBinding.safeUnbox(countValue) : 0;
        int priceImage = (dirtyFlags & 0x28L) != 0L ? ViewDataBinding.safeUnbox(priceValue) : 0;
        long enabledDirty = dirtyFlags & 0x30L;
        int imageViewVisibility;
        if (enabledDirty != 0L) {
            boolean enabled = ViewDataBinding.safeUnbox(enabledFlag);
            if (enabledDirty != 0L) {
                // Bits 128 and 64 only record the branch taken in this local copy; nothing below
                // reads them.
                dirtyFlags |= enabled ? 128L : 64L;
            }
            // A null enabled unboxes to false, so the image stays GONE until enabled is set to
            // true.
            if (!enabled) {
                imageViewVisibility = View.GONE;
            } else {
                imageViewVisibility = View.VISIBLE;
            }
        } else {
            imageViewVisibility = 0;
        }
        if ((dirtyFlags & 0x22L) != 0L) {
            ImageBindingAdapters.setImageResource(this.iconView, countImage);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, titleValue);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            ImageBindingAdapters.setImageResource(this.secondIconView, priceImage);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            this.imageView.setVisibility(imageViewVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches on the BR id, and a value of the wrong type throws ClassCastException from
        // the cast. subtitle is reported as set even though setSubtitle does nothing; unknown ids
        // return false.
        if (BR.pageCount == variableId) {
            setPageCount((Integer) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.amount == variableId) {
            setAmount((Integer) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
