/*
 * Binds an e-mail entry screen to EmailViewModel. setViewModel, invalidateAll and LiveData
 * callbacks arriving in onFieldChange only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and pushes just the affected values: canSubmit
 * enables submitButton and email fills etEmail. Typed text flows back through
 * inverseBindingListener into viewModel.email, and a submitButton click reaches onItemClick
 * through IndexedClickListener, which launches the e-mail change coroutine. Bit layout: 0x1
 * canSubmit value, 0x2 email value, 0x4 view model replaced, 0x8 full invalidation.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.email.ChangeEmailSuspendKt;
import app.email.EmailViewModel;
import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.CommonUtils;
import by.solrivo.ui.views.TextInputEditTextBackEvent;

import com.google.android.material.textfield.TextInputLayout;

import ua.com.bikenow.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EmailInputBinding extends BaseBinding implements IndexedClickListener.ClickCallback {

    /**
     * Gives the bindings-array slot for views that have no binding expression; mapBindings uses
     * it, and slots 3 and 4 become the message text view and the TextInputLayout passed to the
     * super constructor.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.tvMessage, 3);
        VIEW_ID_MAP.put(R.id.vEmailLayout, 4);
    }

    public final View.OnClickListener clickListener;
    /**
     * Two-way path that writes text typed into etEmail back into viewModel.email. It does
     * nothing when either the view model or its email LiveData is null.
     */
    public InverseBindingListener inverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackEmail = TextViewBindingAdapter.getTextString(etEmail);
            EmailViewModel viewModel = EmailInputBinding.this.viewModel;
            boolean emailDript = (viewModel != null) ? true : false;
            if (emailDript) {
                MutableLiveData<String> liveDataEmail = viewModel.email;
                boolean viewModelEmailliveDataEmail = (liveDataEmail != null) ? true : false;
                if (viewModelEmailliveDataEmail) {
                    liveDataEmail.setValue(callbackEmail);
                }
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8 before
     * any binding pass.
     */
    public long dirtyFlags = -1L;

    public EmailInputBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 5 views from root into an array whose indexes the private
        // constructor relies on: 0 root frame, 1 etEmail, 2 submitButton, 3 and 4 from
        // VIEW_ID_MAP.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
    }

    private EmailInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (AppCompatButton) bindings[2], (TextInputEditTextBackEvent) bindings[1], (FrameLayout) bindings[0], (AppCompatTextView) bindings[3], (TextInputLayout) bindings[4]);

        this.submitButton.setTag(null);
        this.etEmail.setTag(null);
        this.emailLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Index 1 comes back as the position argument of onItemClick, which ignores it.
        clickListener = new IndexedClickListener(this, 1);

        // Sets bit 0x8 so the first pass attaches the click listener and text watcher and reads
        // both LiveData values.
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        EmailViewModel viewModel = this.viewModel;

        LiveData<Boolean> ldCanSubmit = null;
        LiveData<String> ldEmail = null;

        boolean canSubmit = false;
        String textChange = null;

        // Mask 0xf is any bit; 0xd is 0x1, 0x4 or 0x8, and 0xe is 0x2, 0x4 or 0x8. Example:
        // setViewModel alone gives 0x4, which matches both, so both LiveData are re-read and
        // re-registered for the new model.
        boolean ldEmailAdded = ((dirtyFlags & 0xfL) != 0L);
        if (ldEmailAdded) {
            boolean canSubmitAdded = ((dirtyFlags & 0xdL) != 0L);
            if (canSubmitAdded) {
                ldCanSubmit = (viewModel != null) ? viewModel.canSubmit : null;
                // Registering in slot 0 routes later changes of this LiveData to onFieldChange
                // with pos 0; a null argument leaves the slot unobserved.
                updateLiveDataRegistration(0, ldCanSubmit);

                // A null LiveData or a null value unboxes to false, which disables submitButton.
                canSubmit = safeUnbox((ldCanSubmit != null) ? ldCanSubmit.getValue() : null);
            }

            boolean bdc = ((dirtyFlags & 0xeL) != 0L);
            if (bdc) {
                ldEmail = (viewModel != null) ? viewModel.email : null;

                updateLiveDataRegistration(1, ldEmail);

                // With no view model or no email LiveData, textChange stays null and etEmail is
                // given null text.
                if (ldEmail != null) {
                    textChange = ldEmail.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            boolean btnSkip = (canSubmit);
            this.submitButton.setEnabled(btnSkip);
        }
        // Bit 0x8 is set only by invalidateAll, so the listener and watcher are attached once per
        // full invalidation, not on every value change.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.submitButton.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(etEmail, null, null, null, inverseBindingListener);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // The adapter skips text equal to what the view already shows, so a value that came
            // from the inverse listener does not echo back into the field.
            TextViewBindingAdapter.setText(etEmail, textChange);
        }
    }

    @Override
    public boolean onFieldChange(int pos, Object object, int i) {
        boolean changed = false;
        switch (pos) {
            case 0: {
                LiveData<Boolean> ldCanSubmit = (LiveData<Boolean>) object;
                boolean contains = i == 0;
                if (contains) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    changed = true;
                }
                return changed;
            }
            case 1: {
                MutableLiveData<String> ldEmail = (MutableLiveData<String>) object;
                boolean bBatteryString = i == 0;
                if (bBatteryString) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    changed = true;
                }
                return changed;
            }
        }
        return false;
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
        synchronized (this) {
            // Assigns rather than ORs, dropping pending bits; 0x8 alone still matches every mask
            // in executeBindings, so nothing is skipped.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(EmailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public void onItemClick(int position, View v) {
        EmailViewModel vm = this.viewModel;
        boolean isDeleteBtn = (vm != null) ? true : false;
        if (isDeleteBtn) {
            // Starts the e-mail change in the view model's coroutine scope
            kotlinx.coroutines.BuildersKt.launch(CommonUtils.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ChangeEmailSuspendKt.changeEmail(vm, vm, vm, continuation));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((EmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
