/*
 * Binds an InfoItem to a small badge layout. textView shows the item's title string resource, and
 * mboundView1 is visible when the item is selected and GONE otherwise. setItem records the item,
 * sets dirty bit 0x1 and requests a rebind, and the constructor sets the full-rebind bit 0x2.
 * executeBindings copies and clears the bits under a lock on this, then updates both views when
 * either bit was set.
 */
package app.databinding;

import by.solrivo.BR;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import info.InfoItem;
import ua.com.bikenow.R;

public class StatusBadgeBinding extends InfoTextBinding {

  // 0x1: item, 0x2: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
  public final View mboundView1;

  public StatusBadgeBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: a FrameLayout at 0, mboundView1 at 1 and textView at 2. No id map is passed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private StatusBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[2]
        );
    ((FrameLayout) bindings[0]).setTag(null);
    this.mboundView1 = (View) bindings[1];
    this.mboundView1.setTag(null);
    this.textView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setItem(InfoItem Item) {
    this.mItem = Item;
    synchronized(this) {
        // Only 0x1 is added, so a full rebind that is already pending is kept.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int itemText = 0;
    InfoItem item = this.mItem;
    int itemDividerViewVISIBLEViewGONE = 0;
    boolean itemDivider = false;

    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
            itemText = item.getTitleRes();
            itemDivider = item.getSelected();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(itemDivider) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        // Example: an item whose getSelected() is true gives View.VISIBLE. An item whose
        // getSelected() is false, or no item at all, gives View.GONE, because itemDivider starts
        // as false.
        itemDividerViewVISIBLEViewGONE = ((itemDivider) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.mboundView1.setVisibility(itemDividerViewVISIBLEViewGONE);
        this.textView.setText(itemText);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((InfoItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
