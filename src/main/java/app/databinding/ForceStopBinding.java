/*
 * Binds a character-limited text form to a CharLimitViewModel. Three LiveData values (lengthText,
 * isEmpty, input) feed the hint label, the submit button's enabled state and the input text. The
 * plain fields maxLength and maxLengthText set the input's length filter and the max-length label.
 * Each change sets a bit in mDirtyFlags and asks for a rebind, and executeBindings later takes and
 * clears those bits and updates only the views whose masks match. Edits in the input flow back
 * through textWatcher into viewModel.input, and a tap on the close button reaches onItemClick.
 */
package app.databinding;

import by.solrivo.BR;

import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;

import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.SubscriptionMapper;
import textlimit.CharLimitViewModel;
import ua.com.bikenow.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ForceStopBinding extends ContentFormBinding implements IndexedClickListener.ClickCallback {
    /**
     * Maps the ids of views found by id to slots 6–10 of the 11-slot array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener clickCallback;
    /**
     * Bit 1 is lengthText, bit 2 is isEmpty, bit 4 is input, bit 8 is a new view model, and bit 16
     * is a full rebind. Every mask in executeBindings includes 16, so a full rebind refreshes
     * every view.
     */
    public long mDirtyFlags;
    public InverseBindingListener textWatcher;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.titleContainer, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.info_layout, 8);
        sViewsWithIds.put(R.id.forceStopDescription, 9);
        sViewsWithIds.put(R.id.tvLengthSeparator, 10);
    }

    /**
     * Views are located once here and then passed to the private constructor as an array indexed
     * by slot.
     */
    public ForceStopBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view));
    }

    private ForceStopBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 3, (AppCompatButton) bindings[5], (AppCompatEditText) bindings[2], (AppCompatTextView) bindings[9], (AppCompatImageButton) bindings[1], (NestedScrollView) bindings[8], (ConstraintLayout) bindings[0], (RelativeLayout) bindings[6], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[3], (TextView) bindings[7]);
        // Writes the edited text back into the view model
        this.textWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // After every text change, the current text is read and stored in input. Because
                // input is observed under registration 2, the store sets bit 4, and the next pass
                // writes the same text back into the field.
                String text = TextViewBindingAdapter.getTextString(ForceStopBinding.this.inputText);
                CharLimitViewModel charLimitViewModel = ForceStopBinding.this.viewModel;
                if ((charLimitViewModel != null ? 1 : 0) != 0) {
                    androidx.lifecycle.MutableLiveData<String> liveData = charLimitViewModel.input;
                    if ((liveData == null ? 0 : 1) != 0) {
                        liveData.setValue(text);
                    }
                }
            }
        };
        // invalidateAll below overwrites this value with 16, so the first pass runs as a full
        // rebind.
        this.mDirtyFlags = -1L;
        this.submitButton.setTag(null);
        this.inputText.setTag(null);
        this.closeButton.setTag(null);
        this.actionLayout.setTag(null);
        this.hintText.setTag(null);
        this.maxLengthLabel.setTag(null);
        // Tags the root view with this binding under R.id.dataBinding, so the binding can be found
        // from the view.
        view.setTag(R.id.dataBinding, this);
        // Only the close button uses this listener (index 1), so onItemClick ignores the index it
        // receives.
        this.clickCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    private static Object[] mapBindings(DataBindingComponent bindingComponent, View view) {
        // Fills 11 slots using the id map above.
        return ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds);
    }

    @Override // app.ui.callbacks.IndexedClickListener.ClickCallback
    public final void onItemClick(int i, View view) {
        CharLimitViewModel charLimitViewModel = this.viewModel;
        if ((charLimitViewModel != null ? 1 : 0) != 0) {
            // If no view model is set, the tap is dropped.
            SubscriptionMapper.trigger(charLimitViewModel.mutableState2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        String str;
        String str2;
        int i;
        String str3;
        boolean z;
        // The bits are taken and cleared under the lock. A change that arrives during the pass
        // sets fresh bits and triggers a further pass rather than being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CharLimitViewModel charLimitViewModel = this.viewModel;
        long j2 = j & 31;
        if (j2 != 0) {
            // Mask 24 (view model or full rebind) reads the plain fields maxLength and
            // maxLengthText. With no view model the maximum falls back to 0 and the label to null.
            if ((j & 24) != 0) {
                if (charLimitViewModel != null) {
                    i = charLimitViewModel.maxLength;
                    str = charLimitViewModel.maxLengthText;
                } else {
                    str = null;
                    i = 0;
                }
            } else {
                str = null;
                i = 0;
            }
            if ((j & 25) != 0) {
                LiveData<String> liveData = charLimitViewModel != null ? charLimitViewModel.lengthText : null;
                // Registration ids 0, 1 and 2 here match the first argument of onFieldChange,
                // which maps them to bits 1, 2 and 4.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    str3 = liveData.getValue();
                } else {
                    str3 = null;
                }
            } else {
                str3 = null;
            }
            if ((j & 26) != 0) {
                LiveData<Boolean> liveData2 = charLimitViewModel != null ? charLimitViewModel.isEmpty : null;
                updateLiveDataRegistration(1, liveData2);
                // The submit button is enabled when isEmpty is not true. A null value or a missing
                // view model unboxes to false, so the button ends up enabled. For example, if
                // isEmpty holds true, then z is false and the button is disabled.
                z = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(liveData2 != null ? liveData2.getValue() : null));
            } else {
                z = false;
            }
            if ((j & 28) != 0) {
                LiveData<String> liveData3 = charLimitViewModel != null ? charLimitViewModel.input : null;
                updateLiveDataRegistration(2, liveData3);
                if (liveData3 != null) {
                    str2 = liveData3.getValue();
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
        } else {
            str = null;
            str2 = null;
            i = 0;
            str3 = null;
            z = false;
        }
        if ((j & 26) != 0) {
            this.submitButton.setEnabled(z);
        }
        if ((24 & j) != 0) {
            TextView textView = this.inputText;
            // An existing LengthFilter is replaced only if its maximum differs, and other filters
            // are kept. For example, [AllCaps] with i = 100 becomes [AllCaps, LengthFilter(100)],
            // and a null array becomes [LengthFilter(100)].
            InputFilter[] filters = textView.getFilters();
            if (filters != null) {
                boolean z2 = false;
                for (int i2 = 0; i2 < filters.length; i2++) {
                    InputFilter inputFilter = filters[i2];
                    if (inputFilter instanceof InputFilter.LengthFilter) {
                        if (((InputFilter.LengthFilter) inputFilter).getMax() != i) {
                            filters[i2] = new InputFilter.LengthFilter(i);
                        }
                        z2 = true;
                        break;
                    }
                }
                if (!z2) {
                    InputFilter[] inputFilterArr = new InputFilter[filters.length + 1];
                    System.arraycopy(filters, 0, inputFilterArr, 0, filters.length);
                    InputFilter[] inputFilterArr2 = inputFilterArr;
                    inputFilterArr2[inputFilterArr.length - 1] = new InputFilter.LengthFilter(i);
                    filters = inputFilterArr2;
                }
            } else {
                filters = new InputFilter[]{new InputFilter.LengthFilter(i)};
            }
            textView.setFilters(filters);
            TextViewBindingAdapter.setText(this.maxLengthLabel, str);
        }
        if ((28 & j) != 0) {
            TextViewBindingAdapter.setText(this.inputText, str2);
        }
        if ((j & 16) != 0) {
            // The watcher and the click listener are attached only on a full rebind (bit 16), not
            // on every change.
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, this.textWatcher);
            this.closeButton.setOnClickListener(this.clickCallback);
        }
        if ((j & 25) != 0) {
            TextViewBindingAdapter.setText(this.hintText, str3);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Reacts only to field id 0, which is a change of the whole LiveData value. It sets that
        // registration's bit and returns true so that a rebind follows; any other id returns
        // false.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            LiveData liveData = (LiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        LiveData liveData2 = (LiveData) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 16 rather than adding to them, which is enough
            // because every mask includes 16.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // app.databinding.ContentFormBinding
    public void setViewModel(CharLimitViewModel charLimitViewModel) {
        this.viewModel = charLimitViewModel;
        synchronized (this) {
            // Bit 8 makes the next pass re-read every value that comes from the view model, and
            // re-registers each LiveData against the new instance.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CharLimitViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
