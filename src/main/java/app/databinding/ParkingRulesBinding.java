/*
 * Wires the parking rules layout to its base class. Views are found by id through sViewsWithIds
 * rather than by binding tags, and with no variables or observed fields each rebind only clears
 * flags. The root LinearLayout sits in slot 0 and is not kept as a field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import ua.com.bikenow.R;

public class ParkingRulesBinding extends ParkingRulesBaseBinding  {

    /**
     * Id-to-slot map for mapBindings: the rules text fills slot 1, cancel slot 2 and finish slot
     * 3. The constructor's casts depend on these numbers, and the array size of 4 leaves slot 0
     * for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvParkingRules, 1);
        sViewsWithIds.put(R.id.btnCancel, 2);
        sViewsWithIds.put(R.id.btnFinishRide, 3);
    }

    public long flags = -1L;

    public ParkingRulesBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ParkingRulesBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The argument order follows the base constructor, so slot 2 becomes cancelButton, slot 3
        // finishButton and slot 1 rulesText.
        super(bindingComponent, view, 0, (AppCompatButton) bindings[2], (AppCompatButton) bindings[3], (AppCompatTextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                flags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (flags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound, only the pending flags are cleared
        synchronized(this) {
            flags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
