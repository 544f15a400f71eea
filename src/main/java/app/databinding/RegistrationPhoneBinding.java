/*
 * Binds the phone-number registration screen to a PhoneNumberViewModel set through setProfile.
 * executeBindings observes five LiveData values (selected country, phone input, input-not-empty,
 * phone validity, loading) in registration slots 0 to 4. Each change arrives in onFieldChange,
 * sets one dirty bit and leads to another pass that updates only the views whose mask includes
 * that bit. User edits flow the other way: the text watcher writes phoneInput, the checkbox
 * listener writes isLoading, and three click listeners route through onItemClick by index.
 * Listeners are installed only on a full invalidation, which the constructor performs.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.images.ViewFadeHelper;
import app.ui.callbacks.IndexedClickListener;
import app.phonevalidation.NextClickCoroutine;
import app.phonevalidation.PhoneNumberViewModel;
import app.ui.dialog.CommonUtils;

import by.solrivo.domain.models.CountryCode;
import by.solrivo.maskededittext.MaskEditText;
import by.solrivo.ui.screens.registration.phoneNumberValidation.phoneNumber.countryCode.CountryCodeDto;

import ua.com.bikenow.R;

public class RegistrationPhoneBinding extends RegistrationBindingBase implements IndexedClickListener.ClickCallback {

    /**
     * Views that have ids but no bound expressions, given array slots 8 to 11 so mapBindings fills
     * all twelve entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivWheel, 8);
        sViewsWithIds.put(R.id.tvYourPhoneNumberTitle, 9);
        sViewsWithIds.put(R.id.llPhoneContainer, 10);
        sViewsWithIds.put(R.id.tvRulesAndAgreement, 11);
    }

    public final AppCompatTextView codeText;

    public final MaskEditText phoneEditText;

    public final AppCompatCheckBox agreeCheckBox;

    public final View.OnClickListener submitClickListener;

    public final View.OnClickListener countryClickListener;

    public final View.OnClickListener rulesClickListener;

    /**
     * Two-way path for the phone field: each text change is read as a string and stored in
     * phoneInput; nothing is written while the view model or its LiveData is null.
     */
    public InverseBindingListener phoneTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phone = TextViewBindingAdapter.getTextString(phoneEditText);
            final PhoneNumberViewModel phoneNumberViewModel = viewModel;
            boolean localViewModelNonNull = (phoneNumberViewModel != null);
            if (localViewModelNonNull) {
                final MutableLiveData<String> phoneInputLive = phoneNumberViewModel.phoneInput;
                boolean localPhoneInputNonNull = (phoneInputLive != null);
                if (localPhoneInputNonNull) {
                    phoneInputLive.setValue(phone);
                }
            }
        }
    };

    /**
     * Two-way path for the checkbox: the checked state is written into the view model's isLoading
     * LiveData, the same value executeBindings reads back to set the box, so each toggle causes
     * one more binding pass.
     */
    public InverseBindingListener agreeCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = agreeCheckBox.isChecked();
            final PhoneNumberViewModel phoneNumberViewModel = viewModel;
            boolean localViewModelNonNull = (phoneNumberViewModel != null);
            if (localViewModelNonNull) {
                final MutableLiveData<Boolean> isLoading = phoneNumberViewModel.isLoading;
                boolean localIsLoadingNonNull = (isLoading != null);
                if (localIsLoadingNonNull) {
                    isLoading.setValue(checked);
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x10 mark changes of the five observed LiveData values in slot order, 0x20 a new
     * view model and 0x40 a full invalidation. Bits 0x80 to 0x400 are set only on the local copy
     * inside executeBindings, recording whether the phone was valid and whether a country was
     * present.
     */
    public long mDirtyFlags = -1L;

    public RegistrationPhoneBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root and seven bound views at 0 to 7, and the id-only views from
        // sViewsWithIds at 8 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private RegistrationPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed to the parent is the number of observed LiveData slots, matching the
        // indices used with updateLiveDataRegistration.
        super(bindingComponent, root, 5
              , (AppCompatButton) bindings[7]
              , (AppCompatImageButton) bindings[5]
              , (AppCompatImageView) bindings[2]
              , (ImageView) bindings[8]
              , (LinearLayout) bindings[10]
              , (RelativeLayout) bindings[1]
              , (RelativeLayout) bindings[0]
              , (AppCompatTextView) bindings[11]
              , (AppCompatTextView) bindings[9]
            );
        this.saveButton.setTag(null);
        this.rulesButton.setTag(null);
        this.countryFlag.setTag(null);
        this.codeText = (AppCompatTextView) bindings[3];
        this.codeText.setTag(null);
        this.phoneEditText = (MaskEditText) bindings[4];
        this.phoneEditText.setTag(null);
        this.agreeCheckBox = (AppCompatCheckBox) bindings[6];
        this.agreeCheckBox.setTag(null);
        this.countryButton.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each listener carries the index onItemClick switches on: 3 for submit, 1 for the country
        // button, 2 for the rules button.
        submitClickListener = new IndexedClickListener(this, 3);
        countryClickListener = new IndexedClickListener(this, 1);
        rulesClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int index, View view) {
        switch (index) {
            // Country button: posts a CountryCodeDto for the current selection, and does nothing
            // when no country is selected.
            case 1: {
                final PhoneNumberViewModel phoneNumberViewModel = viewModel;
                boolean localViewModelNonNull = (phoneNumberViewModel != null);
                if (localViewModelNonNull) {
                    final CountryCode countryCode = phoneNumberViewModel.selectedCountry.getValue();
                    final boolean countryCodeNonNull = (countryCode != null);
                    if (countryCodeNonNull) {
                        phoneNumberViewModel.countryCodeEvent.postValue(new CountryCodeDto(countryCode));
                    }
                }
                break;
            }
            // Rules button: posts an empty string to phoneInput; postValue delivers it later on
            // the main thread, after which slot 1 marks 0x2 and a following pass writes the empty
            // text into the field.
            case 2: {
                final PhoneNumberViewModel phoneNumberViewModel = viewModel;
                boolean localViewModelNonNull = (phoneNumberViewModel != null);
                if (localViewModelNonNull) {
                    phoneNumberViewModel.phoneInput.postValue("");
                }
                break;
            }
            // Submit button: starts nextClickCoroutine in the view model's coroutine scope with
            // the default context and start mode, so the click handler returns without waiting for
            // it.
            case 3: {
                final PhoneNumberViewModel phoneNumberViewModel = viewModel;
                boolean localViewModelNonNull = (phoneNumberViewModel != null);
                if (localViewModelNonNull) {
                    kotlinx.coroutines.BuildersKt.launch(CommonUtils.getViewModelScope(phoneNumberViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> NextClickCoroutine.nextClickCoroutine(phoneNumberViewModel, continuation));
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final PhoneNumberViewModel viewModel = this.viewModel;

        String phoneNumberMask;
        boolean hasSelectedCountry;
        String phoneNumber;
        boolean rulesButtonisInputNotEmp;
        boolean phoneIsValid;
        Boolean isLoading;
        String countryCc;
        String countryCode;
        LiveData<Boolean> isLoadingLive;
        boolean agreeCheckBoxisLoading;

        // 0x7f is the union of every source bit; when none is set, the else branch leaves all
        // derived values at null or false.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // 0x61 covers a selected-country change, a new view model or a full invalidation.
            long countryFlags = dirtyFlags & 0x61L;
            if (countryFlags != 0L) {
                LiveData<CountryCode> selectedCountry;
                if (viewModel != null) {
                    selectedCountry = viewModel.selectedCountry;
                } else {
                    selectedCountry = null;
                }
                // Registers slot 0 on every pass that reads it, so replacing the view model moves
                // the observer onto the new model's LiveData.
                updateLiveDataRegistration(0, selectedCountry);
                CountryCode country;
                if (selectedCountry != null) {
                    country = selectedCountry.getValue();
                } else {
                    country = null;
                }
                if (country != null) {
                    phoneNumberMask = country.getMask();
                    countryCc = country.getCc();
                    countryCode = country.getCode();
                } else {
                    phoneNumberMask = null;
                    countryCc = null;
                    countryCode = null;
                }
                boolean countryMissing = country == null;
                if (countryFlags != 0L) {
                    dirtyFlags |= countryMissing ? 0x400L : 0x200L;
                }
                // True exactly when getValue returned a country; it later decides whether the
                // phone field is enabled.
                hasSelectedCountry = !countryMissing;
            } else {
                hasSelectedCountry = false;
                phoneNumberMask = null;
                countryCc = null;
                countryCode = null;
            }

            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData<String> phoneInput;
                if (viewModel != null) {
                    phoneInput = viewModel.phoneInput;
                } else {
                    phoneInput = null;
                }
                updateLiveDataRegistration(1, phoneInput);
                if (phoneInput != null) {
                    phoneNumber = phoneInput.getValue();
                } else {
                    phoneNumber = null;
                }
            } else {
                phoneNumber = null;
            }

            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData<Boolean> isInputNotEmpty;
                if (viewModel != null) {
                    isInputNotEmpty = viewModel.isInputNotEmpty;
                } else {
                    isInputNotEmpty = null;
                }
                updateLiveDataRegistration(2, isInputNotEmpty);
                // safeUnbox turns a null Boolean into false, so a missing view model or unset
                // value counts as empty input.
                rulesButtonisInputNotEmp = ViewDataBinding.safeUnbox(isInputNotEmpty != null ? isInputNotEmpty.getValue() : null);
            } else {
                rulesButtonisInputNotEmp = false;
            }

            // 0x78 takes isPhoneValid, isLoading, a new view model or a full invalidation, because
            // both inputs decide whether submit is enabled.
            long phoneValidFlags = dirtyFlags & 0x78L;
            if (phoneValidFlags != 0L) {
                LiveData<Boolean> isPhoneValid;
                if (viewModel != null) {
                    isPhoneValid = viewModel.isPhoneValid;
                } else {
                    isPhoneValid = null;
                }
                updateLiveDataRegistration(3, isPhoneValid);
                phoneIsValid = ViewDataBinding.safeUnbox(isPhoneValid != null ? isPhoneValid.getValue() : null);
                if (phoneValidFlags != 0L) {
                    // 0x100 marks a valid phone so the loading value is read below even when the
                    // isLoading bit itself is clean.
                    if (phoneIsValid) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                phoneIsValid = false;
            }

            if ((dirtyFlags & 0x70L) != 0L) {
                if (viewModel != null) {
                    isLoadingLive = viewModel.isLoading;
                } else {
                    isLoadingLive = null;
                }
                updateLiveDataRegistration(4, isLoadingLive);
                if (isLoadingLive != null) {
                    isLoading = isLoadingLive.getValue();
                } else {
                    isLoading = null;
                }
                agreeCheckBoxisLoading = ViewDataBinding.safeUnbox(isLoading);
            } else {
                isLoading = null;
                isLoadingLive = null;
                agreeCheckBoxisLoading = false;
            }
        } else {
            hasSelectedCountry = false;
            phoneNumberMask = null;
            phoneIsValid = false;
            countryCode = null;
            phoneNumber = null;
            rulesButtonisInputNotEmp = false;
            isLoading = null;
            countryCc = null;
            isLoadingLive = null;
            agreeCheckBoxisLoading = false;
        }

        // the agree state is read for the submit button only while the phone is valid
        if ((dirtyFlags & 0x100L) != 0L) {
            // Example: if only isPhoneValid changed (0x8), the 0x70 branch was skipped and the
            // loading value is still false; with the phone now valid, 0x100 is set and this block
            // reads isLoading, so a checked box still enables submit.
            if (viewModel != null) {
                isLoadingLive = viewModel.isLoading;
            }
            updateLiveDataRegistration(4, isLoadingLive);
            // When no LiveData is available, falls back to the value read earlier; safeUnbox gives
            // false for null.
            agreeCheckBoxisLoading = ViewDataBinding.safeUnbox(isLoadingLive != null ? isLoadingLive.getValue() : isLoading);
        }

        long submitFlags = dirtyFlags & 0x78L;
        // Enabled only when the phone is valid and isLoading holds true; a valid phone with false
        // or null isLoading leaves the button disabled.
        boolean submitEnabled = submitFlags != 0L ? phoneIsValid ? agreeCheckBoxisLoading : false : false;
        if (submitFlags != 0L) {
            this.saveButton.setEnabled(submitEnabled);
        }
        // Listeners and the text watcher are attached only on a full invalidation (0x40), not on a
        // view-model change; they read the current viewModel field when they fire.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.saveButton.setOnClickListener(submitClickListener);
            this.rulesButton.setOnClickListener(rulesClickListener);
            // The three nulls leave the before, on and after text callbacks empty, so only the
            // inverse listener hears changes.
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, null, null, null, phoneTextWatcher);
            CompoundButton button = this.agreeCheckBox;
            InverseBindingListener checkedListener = agreeCheckListener;
            if (checkedListener == null) {
                button.setOnCheckedChangeListener(null);
            } else {
                // report every toggle back to the two-way binding
                button.setOnCheckedChangeListener((buttonView, isChecked) -> checkedListener.onChange());
            }
            this.countryButton.setOnClickListener(countryClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            ViewFadeHelper.setVisibilityAnimated(this.rulesButton, rulesButtonisInputNotEmp);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // Flag, dial code, phone mask and the field's enabled state all follow the selected
            // country; with none selected the field is disabled and the mask set to null.
            CommonUtils.loadIconByName(this.countryFlag, countryCc);
            TextViewBindingAdapter.setText(this.codeText, countryCode);
            this.phoneEditText.setEnabled(hasSelectedCountry);
            MaskEditText maskEditText = this.phoneEditText;
            maskEditText.setMask(phoneNumberMask);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // the watcher's own write into phoneInput does not reset the field.
            TextViewBindingAdapter.setText(this.phoneEditText, phoneNumber);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            // setChecked only touches the box when the state differs, which ends the round trip
            // with agreeCheckListener.
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, agreeCheckBoxisLoading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number says which LiveData changed; slots 0 to 4 map onto dirty bits 0x1, 0x2,
        // 0x4, 0x8 and 0x10.
        switch (localFieldId) {
    case 0 :
        return onChangeViewModelSelectedCountry((MutableLiveData<CountryCode>) object, fieldId);
    case 1 :
        return onChangeViewModelPhoneInput((MutableLiveData<String>) object, fieldId);
    case 2 :
        return onChangeViewModelIsInputNotEmpty((LiveData<Boolean>) object, fieldId);
    case 3 :
        return onChangeViewModelIsPhoneValid((LiveData<Boolean>) object, fieldId);
    case 4 :
        return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCountry(MutableLiveData<CountryCode> ViewModelSelectedCountry, int fieldId) {
        // LiveData changes always arrive with fieldId 0; returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneInput(MutableLiveData<String> ViewModelPhoneInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInputNotEmpty(LiveData<Boolean> ViewModelIsInputNotEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPhoneValid(LiveData<Boolean> ViewModelIsPhoneValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setProfile(PhoneNumberViewModel Profile) {
        // Every read mask includes 0x20, so after a new view model all five LiveData values are
        // read and registered again on the next pass.
        this.viewModel = Profile;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false so the caller knows it was not handled here.
        if (BR.profile == variableId) {
            setProfile((PhoneNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
