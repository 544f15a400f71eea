/*
 * Binds a screen with a close button, a title and a web view to a ProfileViewModel. The
 * constructor maps five views and then wires one click listener whose callback is this binding,
 * and onItemClick reads the current view model at click time. Flag 1 marks a new view model and
 * flag 2 a full rebind. executeBindings acts only on flag 2, and what it does is attach the
 * listener to the close button.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.SubscriptionMapper;

import torlavio.ProfileViewModel;

import ua.com.bikenow.R;

public class AssistWebViewBinding extends WebViewBindingBase implements IndexedClickListener.ClickCallback {

    /**
     * Maps layout ids to binding slots 2–4. Slots 0 and 1 (root container and close button) are
     * not listed here, and the constructor clears their tags.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with the single
     * full-rebind flag 2.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.titleContainer, 2);
        sparseIntArray.put(R.id.tvTitle, 3);
        sparseIntArray.put(R.id.assistWebView, 4);
    }

    public AssistWebViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private AssistWebViewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (WebView) bindings[4], (AppCompatImageButton) bindings[1], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[2], (TextView) bindings[3]);
        this.closeButton.setTag(null);
        this.containerLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // One listener instance, built with index 1, is reused on every rebind.
        this.mCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int index, View view) {
        // The view model is read at click time, so a click before setViewModel, or with a null
        // model, does nothing.
        ProfileViewModel profileViewModel = this.viewModel;
        if (profileViewModel != null) {
            SubscriptionMapper.trigger(profileViewModel.mutableResult);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the full-rebind flag attaches the listener. A new view model (flag 1) needs no
        // reattachment because onItemClick looks the model up on each click.
        if ((dirtyFlags & 2) != 0) {
            this.closeButton.setOnClickListener(this.mCallback);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
