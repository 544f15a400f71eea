/*
 * Binds a single RoundedImageView, which is also the root, to the imageUrl of a
 * ReportPhotoModelItem. setState stores the item and flags bit 0x1, and invalidateAll flags 0x2.
 * Any pass with either bit reads the URL and hands it to ImageBindingAdapters.loadImage together
 * with the ic_add_report_photo drawable.
 */
package app.databinding;

import by.solrivo.BR;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ua.com.bikenow.R;
import androidx.appcompat.content.res.AppCompatResources;

public class PhotoReportBinding extends ChoiceBaseBinding  {
/**
 * Bit 0x1 means state changed and 0x2 means a full rebind; -1L holds both until the constructor
 * narrows it to 0x2.
 */
public long mDirtyFlags = -1L;
// views
@androidx.annotation.NonNull
public final by.solrivo.ui.views.RoundedImageView photoView;

    public PhotoReportBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private PhotoReportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives no views, so photoView is taken from slot 0 here.
        super(bindingComponent, root, 0);
        this.photoView = (by.solrivo.ui.views.RoundedImageView) bindings[0];
        this.photoView.setTag(null);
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
    public void setState(@androidx.annotation.Nullable report.ReportPhotoModelItem State) {
        super.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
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
        java.lang.String stateImageUrl = null;
        report.ReportPhotoModelItem state = this.state;

        // Mask 0x3 combines both bits, so dirtyFlags 0x1 after setState or 0x2 after invalidateAll
        // both enter this block, while 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null state, loadImage receives a null URL along with the
                // ic_add_report_photo drawable.
                if (state != null) {
                    // read state.imageUrl
                    stateImageUrl = state.imageUrl;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The drawable is resolved from photoView's context on every pass that reaches here.
            app.ui.dialog.ImageBindingAdapters.loadImage(this.photoView, stateImageUrl, AppCompatResources.getDrawable(photoView.getContext(), R.drawable.ic_add_report_photo));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.state is accepted; other ids return false.
        if (BR.state == variableId) {
            setState((report.ReportPhotoModelItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
