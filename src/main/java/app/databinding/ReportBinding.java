/*
 * Binds a report form to a ReportFormViewModel, extending RecyclerListBinding with extra views
 * held in the mboundView fields. Five LiveData values are observed at local slots 0 to 4
 * (descriptionInvalid, storedReport, photoInvalid, addressInvalid, numberInvalid), and through
 * onFieldChange each sets its own dirty bit from 0x1 to 0x10. A new view model sets 0x20 and a
 * full invalidate sets 0x40. executeBindings snapshots the bits, recomputes only the groups whose
 * masks they hit, then sets visibility, texts, icon and listeners. Six click listeners with ids 1
 * to 6 call onItemClick, which fires view model events or launches sendComplaint.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.CommonUtils;
import app.ui.dialog.ImageBindingAdapters;
import app.ui.dialog.SubscriptionMapper;
import report.ReportFormViewModel;

import by.solrivo.domain.models.ReportCategoryModel;
import by.solrivo.domain.models.ReportModel;
import by.solrivo.ui.views.TextInputEditTextBackEvent;

import com.google.android.material.textfield.TextInputLayout;

import ua.com.bikenow.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * This class is the callback for its own IndexedClickListener instances, so every click in the
 * form arrives in onItemClick with a fixed id.
 */
public class ReportBinding extends RecyclerListBinding implements app.ui.callbacks.IndexedClickListener.ClickCallback {

    /**
     * Slots 20 to 23 come from this table. The lower slots hold the views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ua.com.bikenow.R.id.seporator, 20);
        sViewsWithIds.put(ua.com.bikenow.R.id.titleContainer, 21);
        sViewsWithIds.put(ua.com.bikenow.R.id.complaintsPhotoList, 22);
        sViewsWithIds.put(ua.com.bikenow.R.id.reportDescription, 23);
    }

    /**
     * Each mboundViewN holds the view at slot N of the mapped array.
     */
    public final TextView mboundView10;
    public final LinearLayout mboundView11;
    public final TextView mboundView12;
    public final LinearLayout mboundView13;
    public final ImageView mboundView14;
    public final TextView mboundView15;
    public final TextView mboundView17;
    public final TextInputLayout mboundView18;
    public final TextView mboundView4;
    public final LinearLayout mboundView5;
    public final TextView mboundView7;
    public final LinearLayout mboundView8;
    /**
     * Click ids: mSearchButton 1, mboundView5 2, mboundView8 3, mboundView11 4, mboundView14 5,
     * mActionButton 6. onItemClick switches on these.
     */
    public final View.OnClickListener mboundView8ClickListener;
    public final View.OnClickListener mboundView11ClickListener;
    public final View.OnClickListener mboundView14ClickListener;
    public final View.OnClickListener mSearchButtonClickListener;
    public final View.OnClickListener mActionButtonClickListener;
    public final View.OnClickListener mboundView5ClickListener;
    /**
     * Bits 0x1 to 0x10 mark changes in observed slots 0 to 4, 0x20 a new view model and 0x40 a
     * full invalidate. The field is read and written under this object's lock.
     */
    public long dirtyFlags;

    private ReportBinding(DataBindingComponent bindingComponent, View root,
                         Object[] bindings) {
        // 5 observed local fields, matching registrations 0 to 4 in executeBindings.
        super(bindingComponent, root, 5
                , (AppCompatButton) bindings[19]
                , (RecyclerView) bindings[22]
                , (RecyclerView) bindings[16]
                , (AppCompatImageButton) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (TextInputEditTextBackEvent) bindings[23]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[20]
                , (ConstraintLayout) bindings[21]
                , (TextView) bindings[3]
        );
        this.mActionButton.setTag(null);
        this.mListView.setTag(null);
        this.mSearchButton.setTag(null);
        this.mIcon.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextInputLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        ((LinearLayout) bindings[6]).setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        ((LinearLayout) bindings[9]).setTag(null);
        this.mContainer.setTag(null);
        this.mTitleText.setTag(null);

        // invalidateAll below replaces this with 0x40.
        dirtyFlags = 0xffffffffffffffffL;

        root.setTag(R.id.dataBinding, this);
        mboundView8ClickListener = new IndexedClickListener(this, 3);
        mboundView11ClickListener = new IndexedClickListener(this, 4);
        mboundView14ClickListener = new IndexedClickListener(this, 5);
        mSearchButtonClickListener = new IndexedClickListener(this, 1);
        mActionButtonClickListener = new IndexedClickListener(this, 6);
        mboundView5ClickListener = new IndexedClickListener(this, 2);
        // Runs after all six listeners exist, since the full pass it schedules attaches them.
        invalidateAll();
    }

    public ReportBinding(DataBindingComponent bindingComponent, View root) {
        // 24 slots, numbered 0 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24,
                null, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every group mask (0x61, 0x62, 0x64, 0x60, 0x68, 0x70) and of the
            // listener check, so the next pass recomputes and applies everything.
            this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(ReportFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 also hits every group mask but not the listener step, which checks 0x40 alone.
            // Listeners set once therefore stay attached, except mboundView11's, which the 0x61
            // step sets again.
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to bit: 0 descriptionInvalid 0x1, 1 storedReport 0x2, 2 photoInvalid 0x4, 3
        // addressInvalid 0x8, 4 numberInvalid 0x10. Unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDescriptionInvalid((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelStoredReport((androidx.lifecycle.LiveData<by.solrivo.domain.models.ReportModel>) object, fieldId);
            case 2:
                return onChangeViewModelPhotoInvalid((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelValidationInvalid((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelNumberInvalid((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * As in the four handlers below, only field id 0 marks a change. True sets this slot's bit for
     * the next pass; false leaves the flags alone.
     */
    private boolean onChangeViewModelDescriptionInvalid(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDescriptionInvalid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStoredReport(androidx.lifecycle.LiveData<by.solrivo.domain.models.ReportModel> ViewModelStoredReport, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhotoInvalid(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPhotoInvalid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelValidationInvalid(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelValidationInvalid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNumberInvalid(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNumberInvalid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int id, View fromUser) {
        switch (id) {
            case 1: {
                final ReportFormViewModel viewModel = mViewModel;
                // viewmodel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // closeEvent fires before the stored report is checked, so it fires even when
                    // the return below skips the reset.
                    SubscriptionMapper.trigger(viewModel.closeEvent);
                    // read viewmodel.storedReport.value
                    ReportModel viewModelStoredReportValue = viewModel.storedReport.getValue();
                    if (viewModelStoredReportValue == null) {
                        return;
                    }

                    // a new report that keeps only the ride id of the stored one
                    viewModel.getUpdateStoredReport().sendReport(new ReportModel(null, null, null, new java.util.ArrayList<>(), null, null, null, viewModelStoredReportValue.getRideId(), null));
                }
                break;
            }
            case 2: {
                final ReportFormViewModel viewModel = mViewModel;
                // viewmodel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Sends the clicked view, mboundView5, along with the event.
                    SubscriptionMapper.send(viewModel.bikeNumberClickEvent, fromUser);
                }
                break;
            }
            case 3: {
                final ReportFormViewModel viewModel = mViewModel;
                // viewmodel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    SubscriptionMapper.trigger(viewModel.addressClickEvent);
                }
                break;
            }
            case 4: {
                final ReportFormViewModel viewModel = mViewModel;
                // viewmodel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Ids 4 and 5 (mboundView11 and mboundView14) raise the same photoClickEvent.
                    SubscriptionMapper.trigger(viewModel.photoClickEvent);
                }
                break;
            }
            case 5: {
                final ReportFormViewModel viewModel = mViewModel;
                // viewmodel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    SubscriptionMapper.trigger(viewModel.photoClickEvent);
                }
                break;
            }
            case 6: {
                final ReportFormViewModel viewModel = mViewModel;
                // viewmodel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    LiveData<ReportModel> storedReport = viewModel.storedReport;
                    if (storedReport != null) {
                        // read viewmodel.storedReport.value
                        ReportModel storedReportValue = storedReport.getValue();
                        // The report value is read when the button is clicked, not when the
                        // coroutine runs. It may be null and is passed on as read.
                        kotlinx.coroutines.BuildersKt.launch(CommonUtils.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.sendComplaint(viewModel, storedReportValue, continuation));
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the mask under the lock means changes that arrive during this pass
        // set fresh bits for another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReportFormViewModel viewModel = mViewModel;
        int viewModelDescriptionInvalidViewGONEViewVISIBLE = 0;
        int viewModelDescriptionInvalidViewVISIBLEViewGONE = 0;
        boolean viewModelDescriptionInvalidNot = false;
        java.lang.String viewModelStoredReportAddress = null;
        java.lang.String viewModelStoredReportNumber = null;
        int viewModelPhotoInvalidViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSelectedCategoryName = null;
        java.lang.String viewModelSelectedCategoryIconUrl = null;
        int viewModelBikeNumberRequiredViewVISIBLEViewGONE = 0;
        int viewModelPhotoRequiredViewVISIBLEViewGONE = 0;
        int viewModelAddressRequiredViewVISIBLEViewGONE = 0;
        int viewModelValidationInvalidViewVISIBLEViewGONE = 0;
        int viewModelNumberInvalidViewVISIBLEViewGONE = 0;


        // 0x7f covers all seven bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: a descriptionInvalid change alone gives 0x1 & 0x61 = 0x1, so only this
            // group and the 0x61 apply step below run.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Boolean> viewModelDescriptionInvalid = null;

                if (viewModel != null) {
                    // read viewmodel.descriptionInvalid
                    viewModelDescriptionInvalid = viewModel.descriptionInvalid;
                }
                // Keeps observer slot 0 on the current view model's LiveData; a null value drops
                // it.
                updateLiveDataRegistration(0, viewModelDescriptionInvalid);


                // read viewmodel.descriptionInvalid.value
                boolean viewModelDescriptionInvalidValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDescriptionInvalid != null ? viewModelDescriptionInvalid.getValue() : null);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelDescriptionInvalidValue) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    }
                }
                // safeUnbox maps a missing LiveData or a null value to false. By default, then,
                // mboundView12 shows, mboundView13 is hidden, and mboundView11 stays focusable and
                // clickable.
                viewModelDescriptionInvalidViewGONEViewVISIBLE = viewModelDescriptionInvalidValue ? View.GONE : View.VISIBLE;
                viewModelDescriptionInvalidViewVISIBLEViewGONE = viewModelDescriptionInvalidValue ? View.VISIBLE : View.GONE;
                // read !(viewmodel.descriptionInvalid.value)
                viewModelDescriptionInvalidNot = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelDescriptionInvalidValue);
            }
            // 0x62 covers a storedReport change, a new view model or a full invalidate.
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<ReportModel> viewModelStoredReport = null;
                ReportModel viewModelStoredReportValue = null;

                if (viewModel != null) {
                    // read viewmodel.storedReport
                    viewModelStoredReport = viewModel.storedReport;
                }
                updateLiveDataRegistration(1, viewModelStoredReport);


                if (viewModelStoredReport != null) {
                    // read viewmodel.storedReport.value
                    viewModelStoredReportValue = viewModelStoredReport.getValue();
                }


                // Without a stored report, address and number stay null and their text views are
                // cleared.
                if (viewModelStoredReportValue != null) {
                    // read viewmodel.storedReport.value.address
                    viewModelStoredReportAddress = viewModelStoredReportValue.getAddress();
                    // read viewmodel.storedReport.value.number
                    viewModelStoredReportNumber = viewModelStoredReportValue.getNumber();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Boolean> viewModelPhotoInvalid = null;

                if (viewModel != null) {
                    // read viewmodel.photoInvalid
                    viewModelPhotoInvalid = viewModel.photoInvalid;
                }
                updateLiveDataRegistration(2, viewModelPhotoInvalid);


                // read viewmodel.photoInvalid.value
                boolean viewModelPhotoInvalidValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhotoInvalid != null ? viewModelPhotoInvalid.getValue() : null);
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModelPhotoInvalidValue) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                viewModelPhotoInvalidViewVISIBLEViewGONE = viewModelPhotoInvalidValue ? View.VISIBLE : View.GONE;
            }
            // selectedCategory is read as a plain field with no observer. A change to it shows
            // only after setViewModel or invalidateAll sets 0x20 or 0x40.
            if ((dirtyFlags & 0x60L) != 0) {
                ReportCategoryModel viewModelSelectedCategory = null;
                boolean viewModelBikeNumberRequired = false;
                boolean viewModelPhotoRequired = false;
                boolean viewModelSelectedCategoryAddressRequired = false;

                if (viewModel != null) {
                    // read viewmodel.selectedCategory
                    viewModelSelectedCategory = viewModel.selectedCategory;
                }


                // A null category leaves all three requirement flags false. The bike number, photo
                // and address sections are then hidden, and the name and icon URL are null.
                if (viewModelSelectedCategory != null) {
                    // read viewmodel.selectedCategory.bikeNumberRequired
                    viewModelBikeNumberRequired = viewModelSelectedCategory.getBikeNumberRequired();
                    // read viewmodel.selectedCategory.photoRequired
                    viewModelPhotoRequired = viewModelSelectedCategory.getPhotoRequired();
                    // read viewmodel.selectedCategory.iconUrl
                    viewModelSelectedCategoryIconUrl = viewModelSelectedCategory.getIconUrl();
                    // read viewmodel.selectedCategory.addressRequired
                    viewModelSelectedCategoryAddressRequired = viewModelSelectedCategory.getAddressRequired();
                    // read viewmodel.selectedCategory.name
                    viewModelSelectedCategoryName = viewModelSelectedCategory.getName();
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModelBikeNumberRequired) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModelPhotoRequired) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModelSelectedCategoryAddressRequired) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                viewModelBikeNumberRequiredViewVISIBLEViewGONE = viewModelBikeNumberRequired ? View.VISIBLE : View.GONE;
                viewModelPhotoRequiredViewVISIBLEViewGONE = viewModelPhotoRequired ? View.VISIBLE : View.GONE;
                viewModelAddressRequiredViewVISIBLEViewGONE = viewModelSelectedCategoryAddressRequired ? View.VISIBLE : View.GONE;
            }
            // Slot 3 observes viewModel.addressInvalid, held in the local named for validation. A
            // true value shows mListView and mboundView15.
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<Boolean> viewModelValidationInvalid = null;

                if (viewModel != null) {
                    // read viewmodel.validationInvalid
                    viewModelValidationInvalid = viewModel.addressInvalid;
                }
                updateLiveDataRegistration(3, viewModelValidationInvalid);


                // read viewmodel.validationInvalid.value
                boolean viewModelValidationInvalidValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelValidationInvalid != null ? viewModelValidationInvalid.getValue() : null);
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModelValidationInvalidValue) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                viewModelValidationInvalidViewVISIBLEViewGONE = viewModelValidationInvalidValue ? View.VISIBLE : View.GONE;
            }
            // 0x70 covers a numberInvalid change, a new view model or a full invalidate, and
            // drives mboundView4's visibility.
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<Boolean> viewModelNumberInvalid = null;

                if (viewModel != null) {
                    // read viewmodel.numberInvalid
                    viewModelNumberInvalid = viewModel.numberInvalid;
                }
                updateLiveDataRegistration(4, viewModelNumberInvalid);


                // read viewmodel.numberInvalid.value
                boolean viewModelNumberInvalidValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNumberInvalid != null ? viewModelNumberInvalid.getValue() : null);
                if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModelNumberInvalidValue) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                viewModelNumberInvalidViewVISIBLEViewGONE = viewModelNumberInvalidValue ? View.VISIBLE : View.GONE;
            }
        }

        // These listeners are attached only on a full invalidate. mboundView11's is set in the
        // 0x61 step instead.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mActionButton.setOnClickListener(mActionButtonClickListener);
            this.mSearchButton.setOnClickListener(mSearchButtonClickListener);
            this.mboundView14.setOnClickListener(mboundView14ClickListener);
            this.mboundView5.setOnClickListener(mboundView5ClickListener);
            this.mboundView8.setOnClickListener(mboundView8ClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mListView.setVisibility(viewModelValidationInvalidViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(viewModelValidationInvalidViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // loadImage receives the icon URL read above, which is null when no category is
            // selected.
            ImageBindingAdapters.loadImage(this.mIcon, viewModelSelectedCategoryIconUrl);
            this.mboundView11.setVisibility(viewModelPhotoRequiredViewVISIBLEViewGONE);
            // Visibility follows the selected category: mboundView5 for bike number, mboundView8
            // for address, mboundView11 for photo.
            this.mboundView5.setVisibility(viewModelBikeNumberRequiredViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewModelAddressRequiredViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mTitleText, viewModelSelectedCategoryName);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // mboundView10 shows the stored address and mboundView7 the stored number.
            TextViewBindingAdapter.setText(this.mboundView10, viewModelStoredReportAddress);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelStoredReportNumber);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // mboundView11 accepts focus and clicks only while the description is valid.
            this.mboundView11.setFocusable(viewModelDescriptionInvalidNot);
            this.mboundView11.setOnClickListener(mboundView11ClickListener);
            this.mboundView11.setClickable(viewModelDescriptionInvalidNot);
            this.mboundView12.setVisibility(viewModelDescriptionInvalidViewGONEViewVISIBLE);
            this.mboundView13.setVisibility(viewModelDescriptionInvalidViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // photoInvalid shows or hides mboundView17 and mboundView18 together.
            this.mboundView17.setVisibility(viewModelPhotoInvalidViewVISIBLEViewGONE);
            this.mboundView18.setVisibility(viewModelPhotoInvalidViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView4.setVisibility(viewModelNumberInvalidViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((ReportFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
