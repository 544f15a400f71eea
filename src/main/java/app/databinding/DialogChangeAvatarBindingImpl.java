/*
 * Binds the change-avatar dialog layout, which has no variables and no observed data. The static
 * table places six views into slots of the array that mapBindings builds, and the private
 * constructor passes those slots to the superclass as typed views. setVariable and onFieldChange
 * therefore refuse every call, and executeBindings only clears the pending mask that invalidateAll
 * sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import ua.com.bikenow.R;

public class DialogChangeAvatarBindingImpl extends DialogChangeAvatarBinding {

    /**
     * Slot numbers in the array that mapBindings fills. Slot 0 is the root LinearLayout, whose tag
     * the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ua.com.bikenow.R.id.btnTakePhoto, 1);
        sViewsWithIds.put(ua.com.bikenow.R.id.ivTakePhoto, 2);
        sViewsWithIds.put(ua.com.bikenow.R.id.btnOpenGallery, 3);
        sViewsWithIds.put(ua.com.bikenow.R.id.ivOpenGallery, 4);
        sViewsWithIds.put(ua.com.bikenow.R.id.btnDeletePhoto, 5);
        sViewsWithIds.put(ua.com.bikenow.R.id.ivDeletePhoto, 6);
    }

    public long dirtyFlags;

    private DialogChangeAvatarBindingImpl(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, -0
                , (LinearLayout) bindings[5], (LinearLayout) bindings[3], (LinearLayout) bindings[1],
                (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[2]);

        ((LinearLayout) bindings[0]).setTag(null);

        // The invalidateAll call below overwrites this with 1. Until then, hasPendingBindings
        // reports true.
        dirtyFlags = -1L;

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public DialogChangeAvatarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                null, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the mask under the lock is all this pass does, so hasPendingBindings
        // turns false once it has run.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
