/*
 * Binds a report-category form to a CooperationFormViewModel. The isEnabled LiveData sets whether
 * the confirm button is enabled, and the category's icon URL and name fill the image and label. A
 * confirm tap sends the current ReportModel through SendReportSuspendKt.sendReport in the view
 * model's scope, and a clear tap triggers getReportClickEvents. Dirty bits in mDirtyFlags choose
 * which of these updates each executeBindings pass performs.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.report.CooperationFormViewModel;
import app.report.SendReportSuspendKt;
import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.CommonUtils;
import app.ui.dialog.ImageBindingAdapters;
import app.ui.dialog.SubscriptionMapper;
import by.solrivo.domain.models.ReportCategoryModel;
import by.solrivo.domain.models.ReportModel;
import by.solrivo.ui.views.TextInputEditTextBackEvent;
import ua.com.bikenow.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public class ReportCategoryBindingImpl extends BackEventInputBinding implements IndexedClickListener.ClickCallback {
    /**
     * Maps the ids of the separator, the title container and the description field to slots 5–7 of
     * the 8-slot array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is isEnabled, bit 2 is a new view model, and bit 4 is a full rebind.
     */
    public long mDirtyFlags;
    public final View.OnClickListener onFirstClickListener;
    public final View.OnClickListener onSecondClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.seporator, 5);
        sViewsWithIds.put(R.id.titleContainer, 6);
        sViewsWithIds.put(R.id.cooperationDescription, 7);
    }

    public ReportCategoryBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view));
    }

    private ReportCategoryBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (AppCompatButton) bindings[4], (TextInputEditTextBackEvent) bindings[7], (AppCompatImageButton) bindings[1], (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[0], (View) bindings[5], (ConstraintLayout) bindings[6], (TextView) bindings[3]);
        // invalidateAll below replaces this value with 4.
        this.mDirtyFlags = -1L;
        this.confirmButton.setTag(null);
        this.clearButton.setTag(null);
        this.iconView.setTag(null);
        this.inputLayout.setTag(null);
        this.labelText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The names do not follow the indexes: onSecondClickListener carries index 1 and goes on
        // the clear button, while onFirstClickListener carries index 2 and goes on the confirm
        // button.
        this.onSecondClickListener = new IndexedClickListener(this, 1);
        this.onFirstClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    private static Object[] mapBindings(DataBindingComponent bindingComponent, View view) {
        return ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds);
    }

    @Override // app.ui.callbacks.IndexedClickListener.ClickCallback
    public final void onItemClick(int i, View view) {
        CooperationFormViewModel cooperationFormViewModel;
        if (i != 1) {
            if (i == 2 && (cooperationFormViewModel = this.viewModel) != null) {
                LiveData<ReportModel> liveData = cooperationFormViewModel.getReportModel();
                if ((liveData != null ? 1 : 0) != 0) {
                    ReportModel reportModel = liveData.getValue();
                    // Throws if the report LiveData holds null, so a confirm tap before a model
                    // exists fails here rather than sending. If there is no view model or no
                    // LiveData, the tap is ignored.
                    Intrinsics.checkNotNullParameter(reportModel, "reportModel");
                    // The send runs in the view model's scope with default start, passing the
                    // report read at tap time.
                    kotlinx.coroutines.BuildersKt.launch(CommonUtils.getViewModelScope(cooperationFormViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SendReportSuspendKt.sendReport(cooperationFormViewModel, cooperationFormViewModel, reportModel, continuation));
                    return;
                }
                return;
            }
            return;
        }
        CooperationFormViewModel cooperationFormViewModel2 = this.viewModel;
        if ((cooperationFormViewModel2 != null ? 1 : 0) != 0) {
            SubscriptionMapper.trigger(cooperationFormViewModel2.getReportClickEvents());
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        String str;
        String str2;
        boolean z;
        // The bits are taken and cleared under the lock, so changes arriving mid-pass set new bits
        // for the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CooperationFormViewModel cooperationFormViewModel = this.viewModel;
        String str3 = null;
        long j2 = j & 7;
        if (j2 != 0) {
            LiveData<Boolean> liveData = cooperationFormViewModel != null ? cooperationFormViewModel.isEnabled() : null;
            updateLiveDataRegistration(0, liveData);
            // A null value or a missing view model unboxes to false, so the confirm button stays
            // disabled until isEnabled holds true.
            z = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            if ((j & 6) != 0) {
                // The category is a plain getter, not LiveData, so it is refreshed only on bits 2
                // or 4. A later change in the view model shows up only when the view model is set
                // again or the binding is invalidated.
                ReportCategoryModel reportCategoryModel = cooperationFormViewModel != null ? cooperationFormViewModel.getCategory() : null;
                if (reportCategoryModel != null) {
                    str2 = reportCategoryModel.getIconUrl();
                    str = reportCategoryModel.getName();
                } else {
                    str2 = null;
                    str = null;
                }
                str3 = str2;
            } else {
                str = null;
            }
        } else {
            str = null;
            z = false;
        }
        if (j2 != 0) {
            this.confirmButton.setEnabled(z);
        }
        // Both click listeners are attached only on a full rebind.
        if ((4 & j) != 0) {
            this.confirmButton.setOnClickListener(this.onFirstClickListener);
            this.clearButton.setOnClickListener(this.onSecondClickListener);
        }
        if ((j & 6) != 0) {
            ImageBindingAdapters.loadImage(this.iconView, str3);
            TextViewBindingAdapter.setText(this.labelText, str);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // isEnabled is the only registration (id 0). A whole-value change sets bit 1 and requests
        // a rebind; any other case returns false.
        if (i == 0) {
            LiveData liveData = (LiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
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
            // Replaces pending bits with 4, which is included in masks 7 and 6.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // app.databinding.BackEventInputBinding
    public void setViewModel(CooperationFormViewModel cooperationFormViewModel) {
        this.viewModel = cooperationFormViewModel;
        synchronized (this) {
            // Bit 2 re-reads isEnabled and the category from the new instance and moves the
            // LiveData registration to it.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than viewModel.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CooperationFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
