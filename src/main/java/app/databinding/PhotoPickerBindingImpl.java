/*
 * Maps the photo picker layout and hands its views to the base. The layout has no variables, so
 * binding only schedules one pass at construction and clears the dirty flag when that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.com.bikenow.R;

public class PhotoPickerBindingImpl extends PhotoPickerBinding {

    /**
     * The six views are found by id and placed in slots 1 to 6, and slot 0 is the root
     * LinearLayout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.btnTakePhoto, 1);
        VIEWS_WITH_IDS.put(R.id.ivTakePhoto, 2);
        VIEWS_WITH_IDS.put(R.id.btnOpenGallery, 3);
        VIEWS_WITH_IDS.put(R.id.ivOpenGallery, 4);
        VIEWS_WITH_IDS.put(R.id.btnDeletePhoto, 5);
        VIEWS_WITH_IDS.put(R.id.ivDeletePhoto, 6);
    }

    public PhotoPickerBindingImpl(DataBindingComponent bindingComponent, View v) {
        // Seven slots: the root plus the six id-mapped views.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 7, null, VIEWS_WITH_IDS));
    }

    private PhotoPickerBindingImpl(DataBindingComponent bindingComponent, View v, Object[] objArr) {
        // Slots go to the base in parameter order, not slot order: 5 is the delete row, 3 the
        // gallery row and 1 the take-photo row, followed by icons 6, 4 and 2.
        super(bindingComponent, v, 0, (LinearLayout) objArr[5], (LinearLayout) objArr[3], (LinearLayout) objArr[1],
                (AppCompatImageView) objArr[6], (AppCompatImageView) objArr[4], (AppCompatImageView) objArr[2]);
        ((LinearLayout) objArr[0]).setTag(null);
        v.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            // 1 marks a pending pass, and executeBindings resets it to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
