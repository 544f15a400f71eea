/*
 * Binds the auth-code fragment to an AuthCodeViewModel, with codeInput bound both ways:
 * executeBindings writes its value into pinEntry, and pinEntryTextAttrChanged writes typed text
 * back. A completed pin reaches onValueChanged through PinEntryForwarder id 2 and launches
 * AuthCodeEnteredCoroutine.authCodeEntered in the view model's scope. Clicks on deleteButton and
 * infoText reach onItemClick with ids 1 and 3, which trigger closeEvent or launch
 * ResendCoroutine.resend. dirtyFlags records what changed (0x1 codeInput, 0x2 view model, 0x4 full
 * invalidate), and executeBindings applies only the matching view updates.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import app.authcode.AuthCodeEnteredCoroutine;
import app.authcode.AuthCodeViewModel;
import app.authcode.ResendCoroutine;
import app.ui.callbacks.IndexedClickListener;
import app.ui.callbacks.PinEntryForwarder;
import app.ui.dialog.CommonUtils;
import app.ui.dialog.SubscriptionMapper;

import by.solrivo.domain.models.SmsValidInfo;
import by.solrivo.ui.views.NumPad;

import com.alimuzaffar.lib.pin.PinEntryEditText;

import ua.com.bikenow.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * This class is the callback target of its own forwarding listeners, so pin entry and clicks
 * arrive here tagged with the id each listener was built with.
 */
public class FragmentAuthCodeBindingImpl extends FragmentAuthCodeBinding implements app.ui.callbacks.PinEntryForwarder.PinValueCallback, app.ui.callbacks.IndexedClickListener.ClickCallback {

    /**
     * Slots 5 to 19 come from this table. Slots 0 to 4 are the views the constructor keeps and
     * whose tags it clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // writes the text typed into the pin field back into viewModel.codeInput
    public InverseBindingListener pinEntryTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Fires on each text change of pinEntry. When no view model is set or codeInput is
            // null, the typed text is dropped.
            String pinEntryText = TextViewBindingAdapter.getTextString(pinEntry);
            final AuthCodeViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> viewModelCodeInput = viewModel.codeInput;
                if (viewModelCodeInput != null) {
                    viewModelCodeInput.setValue(pinEntryText);
                }
            }
        }
    };
    /**
     * These listeners are created once in the constructor. Their ids pick the callback: 2 goes to
     * onValueChanged, and 1 and 3 go to the matching cases of onItemClick.
     */
    public final PinEntryEditText.OnPinEnteredListener mboundView1PinEnteredListener;
    public final View.OnClickListener mboundView12ClickListener;
    public final View.OnClickListener mboundView6ClickListener;
    static {
        sViewsWithIds.put(ua.com.bikenow.R.id.titleContainer, 5);
        sViewsWithIds.put(ua.com.bikenow.R.id.tvTitle, 6);
        sViewsWithIds.put(ua.com.bikenow.R.id.tvEnterAuthorizationCode, 7);
        sViewsWithIds.put(ua.com.bikenow.R.id.num_1, 8);
        sViewsWithIds.put(ua.com.bikenow.R.id.num_2, 9);
        sViewsWithIds.put(ua.com.bikenow.R.id.num_3, 10);
        sViewsWithIds.put(ua.com.bikenow.R.id.num_4, 11);
        sViewsWithIds.put(ua.com.bikenow.R.id.num_5, 12);
        sViewsWithIds.put(ua.com.bikenow.R.id.num_6, 13);
        sViewsWithIds.put(ua.com.bikenow.R.id.num_7, 14);
        sViewsWithIds.put(ua.com.bikenow.R.id.num_8, 15);
        sViewsWithIds.put(ua.com.bikenow.R.id.num_9, 16);
        sViewsWithIds.put(ua.com.bikenow.R.id.num_0, 17);
        sViewsWithIds.put(ua.com.bikenow.R.id.exit, 18);
        sViewsWithIds.put(ua.com.bikenow.R.id.backSpace, 19);
    }

    /**
     * Bit 0x1 marks a codeInput change, 0x2 a new view model and 0x4 a full invalidate. The field
     * is read and written under this object's lock.
     */
    public long dirtyFlags;
    private FragmentAuthCodeBindingImpl(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // 1 is the count of observed local fields: codeInput, registered at slot 0 in
        // executeBindings.
        super(bindingComponent, root, 1
                , (AppCompatTextView) bindings[19]
                , (PinEntryEditText) bindings[2]
                , (AppCompatButton) bindings[18]
                , (AppCompatImageButton) bindings[1]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[16]
                , (NumPad) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[5]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[3]
                , (TextView) bindings[6]
        );
        this.pinEntry.setTag(null);
        this.mboundView1PinEnteredListener = new PinEntryForwarder(this, 2);
        this.deleteButton.setTag(null);
        this.mboundView6ClickListener = new IndexedClickListener(this, 1);
        this.infoText.setTag(null);
        this.mboundView12ClickListener = new IndexedClickListener(this, 3);
        this.numPad.setTag(null);
        this.parent.setTag(null);

        // invalidateAll below replaces this with 4, so the first pass runs the full set of
        // updates.
        dirtyFlags = 0xffffffffffffffffL;

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public FragmentAuthCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 slots, numbered 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20,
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
            // 0x4 hits every mask in executeBindings: 4 & 0x7, 4 & 0x4 and 4 & 0x6 are all
            // nonzero. The pass therefore sets the text, the listeners, the max length and the
            // numpad listener.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(AuthCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Example: with only 0x2 pending, 2 & 0x7 and 2 & 0x6 are nonzero but 2 & 0x4 is zero.
            // The text, max length and numpad listener refresh, while the already attached
            // listeners stay as they are.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public final void onValueChanged(int id, CharSequence fromUser) {
        final AuthCodeViewModel viewModel = mViewModel;
        // viewmodel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            kotlinx.coroutines.BuildersKt.launch(CommonUtils.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> AuthCodeEnteredCoroutine.authCodeEntered(viewModel, viewModel, fromUser, continuation));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the codeInput registration, is observed. Any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCodeInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCodeInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCodeInput, int fieldId) {
        // Only field id 0 counts as a change. A true result sets bit 0x1, so the next pass
        // rewrites pinEntry's text; false leaves the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int id, View view) {
        // Ids other than 1 and 3 are ignored, and both cases do nothing without a view model.
        switch (id) {
            case 1: {
                final AuthCodeViewModel viewModel = mViewModel;
                // viewmodel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    SubscriptionMapper.trigger(viewModel.closeEvent);
                }
                break;
            }
            case 3: {
                final AuthCodeViewModel viewModel = mViewModel;
                // viewmodel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    kotlinx.coroutines.BuildersKt.launch(CommonUtils.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ResendCoroutine.resend(viewModel, viewModel, continuation));
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a change that arrives during this pass
        // sets fresh bits and gets a later pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCodeInput = null;
        int viewModelSmsValidInfoSmsCodeLength = 0;
        java.lang.String viewModelCodeInputGetValue = null;
        SmsValidInfo viewModelSmsValidInfo = null;
        AuthCodeViewModel viewModel = mViewModel;
        NumPad.NumPadListener viewModelNumPadListener = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Only a new view model or a full invalidate re-reads numPadListener and smsValidInfo.
            // A codeInput-only change (0x1) skips them and leaves the length at its default of 0,
            // which the 0x6 step below then does not apply.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewmodel.numPadListener
                    viewModelNumPadListener = viewModel.numPadListener;
                    // read viewmodel.smsValidInfo
                    viewModelSmsValidInfo = viewModel.smsValidInfo;
                }


                // read viewmodel.smsValidInfo.smsCodeLength
                viewModelSmsValidInfoSmsCodeLength = viewModelSmsValidInfo != null ? viewModelSmsValidInfo.getSmsCodeLength() : 0;
            }
            if (viewModel != null) {
                // read viewmodel.codeInput
                viewModelCodeInput = viewModel.codeInput;
            }
            // Points observer slot 0 at the current codeInput, so the LiveData of a replaced view
            // model stops reaching onFieldChange. Passing null removes the observer.
            updateLiveDataRegistration(0, viewModelCodeInput);


            if (viewModelCodeInput != null) {
                // read viewmodel.codeInput.value
                viewModelCodeInputGetValue = viewModelCodeInput.getValue();
            }

        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
            // which keeps this write and the text watcher from feeding each other.
            TextViewBindingAdapter.setText(this.pinEntry, viewModelCodeInputGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a full invalidate, because they read mViewModel when
            // an event fires and need no update when it changes.
            this.pinEntry.setOnPinEnteredListener(this.mboundView1PinEnteredListener);
            TextViewBindingAdapter.setTextWatcher(this.pinEntry, null, null, null, pinEntryTextAttrChanged);
            this.deleteButton.setOnClickListener(mboundView6ClickListener);
            this.infoText.setOnClickListener(mboundView12ClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null smsValidInfo gives a max length of 0.
            this.pinEntry.setMaxLength((viewModelSmsValidInfoSmsCodeLength));
            this.numPad.setClickListener(viewModelNumPadListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((AuthCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
