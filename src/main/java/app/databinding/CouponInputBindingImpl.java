/*
 * Binds the coupon-entry views to an ActivateCouponViewModel. The model's input field fills the
 * text box and enables the apply button, typed text flows back through couponWatcher, and the
 * clear and apply buttons call back into onItemClick. In dirtyFlags, bit 1 marks an input change,
 * bit 2 a new view model and bit 4 a full invalidation. Setters and the field observer set bits
 * and request a rebind, and executeBindings reads and clears them under the object lock.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.PropertyChangeRegistry;
import androidx.databinding.ViewDataBinding;

import app.ui.callbacks.IndexedClickListener;
import app.coupon.ActivateCouponCoroutineKt;
import app.coupon.ActivateCouponViewModel;
import app.ui.dialog.CommonUtils;
import app.ui.dialog.SubscriptionMapper;

import by.solrivo.ui.views.TextInputEditTextBackEvent;

import ua.com.bikenow.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public class CouponInputBindingImpl extends CouponInputBinding implements IndexedClickListener.ClickCallback {
    /**
     * Maps the ids of views with no binding expression to slots 4 and 5 of the array that
     * mapBindings fills; slots 0 to 3 are found by their layout binding tags.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public final AppCompatButton applyButton;
    public final View.OnClickListener clearListener;
    public final View.OnClickListener applyListener;
    /**
     * Pending-work bits, read and written only inside synchronized (this) blocks; 0 means the
     * views match the current state.
     */
    public long dirtyFlags;

    // Writes the edited coupon text back into the view model's input field.
    public InverseBindingListener couponWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String coupon = TextViewBindingAdapter.getTextString(couponInput);
            ActivateCouponViewModel viewModel = CouponInputBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField input2 = viewModel.input;
                // set() skips the write and the notify when the very same String object is
                // already stored; the notify carries property id 0, the only id that
                // onChangeViewModelInput accepts.
                if (input2 != null) {
                    input2.set(coupon);
                }
            }
        }
    };

    static {
        viewIdIndexes.put(R.id.titleContainer, 4);
        viewIdIndexes.put(R.id.tvTitle, 5);
    }

    public CouponInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdIndexes));
    }

    // Takes the views found by a single mapBindings pass.
    private CouponInputBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 reserves one observable-field slot, which updateRegistration(0, …) uses for the
        // view model's input.
        super(bindingComponent, view, 1,
                (TextInputEditTextBackEvent) bindings[2],
                (AppCompatImageButton) bindings[1],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[4],
                (TextView) bindings[5]);
        dirtyFlags = -1;
        // Clears the binding tags that mapBindings used to locate these views; the root instead
        // gets this binding under R.id.dataBinding so the binding can be looked up from the view.
        this.couponInput.setTag(null);
        this.clearButton.setTag(null);
        AppCompatButton appCompatButton = (AppCompatButton) bindings[3];
        applyButton = appCompatButton;
        applyButton.setTag(null);
        this.couponLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 are the values onItemClick compares to tell a clear click from an apply
        // click.
        clearListener = new IndexedClickListener(this, 1);
        applyListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough, because executeBindings counts it both for the data update
            // (mask 7) and for the listener wiring (mask 4).
            dirtyFlags = (long) 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only observable slot 0, the input field, is watched; a true result tells the framework
        // that a rebind is due.
        if (i != 0 || !onChangeViewModelInput((ObservableField) obj, i2)) {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable ActivateCouponViewModel activateCouponViewModel) {
        this.viewModel = activateCouponViewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // i is 1 for the clear button and 2 for the apply button, as wired in the constructor; a
        // click that arrives before a view model is set does nothing.
        if (i == 1) {
            ActivateCouponViewModel activateCouponViewModel = this.viewModel;
            if ((activateCouponViewModel != null ? 1 : 0) != 0) {
                // The clear button passes resultData to SubscriptionMapper.trigger and does not
                // change input here.
                SubscriptionMapper.trigger(activateCouponViewModel.resultData);
            }
        } else if (i == 2) {
            ActivateCouponViewModel activateCouponViewModel2 = this.viewModel;
            if ((activateCouponViewModel2 != null ? 1 : 0) != 0) {
                ObservableField input = activateCouponViewModel2.input;
                if ((input != null ? 1 : 0) != 0) {
                    // The coupon is read from input at click time, so it matches what
                    // couponWatcher last wrote back from the text box.
                    String coupon = (String) input.get();
                    // Throws a NullPointerException when input holds null, before any coroutine
                    // starts.
                    Intrinsics.checkNotNullParameter(coupon, "couponCode");
                    kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> activateCouponCoroutine = (scope, continuation) -> ActivateCouponCoroutineKt.activateCouponCoroutine(activateCouponViewModel2, activateCouponViewModel2, coupon, continuation);
                    // Schedules activateCouponCoroutine straight away (CoroutineStart.DEFAULT) on
                    // the scope that CommonUtils.getViewModelScope returns for this view model;
                    // the view model is passed as both of that function's first two arguments.
                    kotlinx.coroutines.BuildersKt.launch(CommonUtils.getViewModelScope(activateCouponViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, activateCouponCoroutine);
                }
            }
        }
    }

    private boolean onChangeViewModelInput(ObservableField input, int i) {
        // Only property id 0, the whole-field change that ObservableField.set sends, marks the
        // input dirty; any other id is ignored.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        boolean z;
        long j;
        boolean z2;
        String str;
        String str2;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a change that lands during
            // binding sets fresh bits and triggers another pass, instead of being lost.
            j = dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivateCouponViewModel activateCouponViewModel = this.viewModel;
        if ((j & 7) != 0) {
            ObservableField input = activateCouponViewModel != null ? activateCouponViewModel.input : null;
            // Moves observer slot 0 onto the current model's input, or clears it when there is
            // none, so that later set() calls reach onFieldChange.
            updateRegistration(0, input);
            if (input != null) {
                str = (String) input.get();
            } else {
                str = null;
            }
            if (str != null) {
                z2 = str.isEmpty();
            } else {
                z2 = false;
            }
            // The apply button is enabled unless the text is empty: for "abc", isEmpty is false,
            // so z is true; for "", z is false.
            z = !z2;
            str2 = str;
        } else {
            str2 = null;
            z = false;
        }
        if ((j & 7) != 0) {
            TextViewBindingAdapter.setText(this.couponInput, str2);
            this.applyButton.setEnabled(z);
        }
        if ((j & 4) != 0) {
            // Listener wiring runs only on bit 4, after invalidateAll, because these listeners and
            // couponWatcher never change.
            TextViewBindingAdapter.setTextWatcher(this.couponInput, null, null, null, this.couponWatcher);
            this.clearButton.setOnClickListener(this.clearListener);
            this.applyButton.setOnClickListener(this.applyListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ActivateCouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
