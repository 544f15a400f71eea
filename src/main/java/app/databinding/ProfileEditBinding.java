/*
 * Two-way binds a profile form to CreateYourProfileViewModel. Birth date, email, first name, last
 * name and invite code flow from the view model's LiveData into the inputs, and
 * InverseBindingListener watchers write each edit back into the same MutableLiveData. Bits 0x1 to
 * 0x40 of mDirtyFlags mark which of seven observed LiveData changed, reported through
 * onFieldChange. Bit 0x80 marks a new view model from setViewModel, and 0x100, set by
 * invalidateAll, also attaches the click listeners and text watchers. executeBindings reads and
 * clears the bits, re-registers and reads only the affected LiveData, then updates the matching
 * views, while clicks reach onItemClick through IndexedClickListener with ids 1, 2 and 3.
 */
package app.databinding;

import by.solrivo.BR;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;

import app.registration.CreateYourProfileViewModel;
import app.registration.NextClickCoroutine;
import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.CommonUtils;
import app.ui.dialog.SubscriptionMapper;
import app.ui.images.DateConstants;
import app.ui.images.ProfileImageLoader;

import by.solrivo.domain.models.BirthDate;
import by.solrivo.domain.models.Profile;
import by.solrivo.maskededittext.MaskEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import ua.com.bikenow.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class ProfileEditBinding extends FormBinding implements IndexedClickListener.ClickCallback {

    /**
     * Gives slots 10 to 21 to views that have ids but no binding expressions; they are only passed
     * on to the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivHeader, 10);
        sViewsWithIds.put(R.id.ivHeaderTriangle, 11);
        sViewsWithIds.put(R.id.titleContainer, 12);
        sViewsWithIds.put(R.id.tvTitle, 13);
        sViewsWithIds.put(R.id.flAvatarContainer, 14);
        sViewsWithIds.put(R.id.svFieldsContainer, 15);
        sViewsWithIds.put(R.id.vInviteCodeLayout, 16);
        sViewsWithIds.put(R.id.vFirstNameLayout, 17);
        sViewsWithIds.put(R.id.vLastNameLayout, 18);
        sViewsWithIds.put(R.id.vEmailLayout, 19);
        sViewsWithIds.put(R.id.dateOfBirthContainer, 20);
        sViewsWithIds.put(R.id.vDateOfBirthLayout, 21);
    }
    // views
    @NonNull
    public final View avatarOverlay;
    // listeners
    public final View.OnClickListener avatarClickListener;
    /**
     * Like avatarClickListener, these are built once in the constructor and attached to their
     * views only when bit 0x100 is set.
     */
    public final View.OnClickListener saveClickListener;
    public final View.OnClickListener signOutClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener birthDateWatcher = new InverseBindingListener() {
        // Converts the masked text of phoneInput into a BirthDate and pushes it, or null, into
        // birthDateInput.
        @Override
        public void onChange() {
            MaskEditText birthDateView = ProfileEditBinding.this.phoneInput;
            int length = String.valueOf(birthDateView.getText()).length();
            String mask = birthDateView.getMask();
            BirthDate newValue = null;
            // the date is only parsed once the mask has been filled completely
            if (mask != null && length == mask.length()) {
                String text = String.valueOf(birthDateView.getText());
                Date parsedDate;
                // Any parse failure, including text that fills the mask but does not match the
                // date format, is caught and yields null rather than throwing out of the text
                // watcher.
                try {
                    parsedDate = ((SimpleDateFormat) DateConstants.DATE_FORMAT.formatter).parse(text);
                } catch (Throwable e) {
                    parsedDate = null;
                }
                if (parsedDate != null) {
                    newValue = BirthDate.Companion.fromDate(parsedDate);
                }
            }
            // Without a view model or its birthDateInput the edit is dropped; nothing is kept to
            // replay later.
            CreateYourProfileViewModel viewModel = ProfileEditBinding.this.mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<BirthDate> viewModelBirthDateInput = viewModel.birthDateInput;
                if (viewModelBirthDateInput != null) {
                    // A null here, for a partly typed or unparsable date, does not clear the
                    // field, because executeBindings only rewrites the date text when the value is
                    // non-null.
                    viewModelBirthDateInput.setValue(newValue);
                }
            }
        }
    };
    /**
     * Copies emailInput's text unchanged into the emailInput LiveData. Once that LiveData is
     * observed, setValue marks bit 0x40, and the rebind hands the value to
     * TextViewBindingAdapter.setText, which skips text equal to what is shown, so typing neither
     * loops nor moves the cursor.
     */
    public InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ProfileEditBinding.this.emailInput);
            CreateYourProfileViewModel viewModel = ProfileEditBinding.this.mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> viewModelEmailInput = viewModel.emailInput;
                if (viewModelEmailInput != null) {
                    viewModelEmailInput.setValue(text);
                }
            }
        }
    };
    /**
     * nameInput feeds firstNameInput, the same LiveData that executeBindings writes back into
     * nameInput.
     */
    public InverseBindingListener firstNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ProfileEditBinding.this.nameInput);
            CreateYourProfileViewModel viewModel = ProfileEditBinding.this.mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> viewModelFirstNameInput = viewModel.firstNameInput;
                if (viewModelFirstNameInput != null) {
                    viewModelFirstNameInput.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern as the other text watchers, pairing the inviteCodeInput view with the
     * inviteCodeInput LiveData.
     */
    public InverseBindingListener inviteCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ProfileEditBinding.this.inviteCodeInput);
            CreateYourProfileViewModel viewModel = ProfileEditBinding.this.mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> viewModelInviteCodeInput = viewModel.inviteCodeInput;
                if (viewModelInviteCodeInput != null) {
                    viewModelInviteCodeInput.setValue(text);
                }
            }
        }
    };
    /**
     * surnameInput feeds lastNameInput; the field and LiveData names differ, but this is the pair
     * used in both directions.
     */
    public InverseBindingListener lastNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ProfileEditBinding.this.surnameInput);
            CreateYourProfileViewModel viewModel = ProfileEditBinding.this.mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> viewModelLastNameInput = viewModel.lastNameInput;
                if (viewModelLastNameInput != null) {
                    viewModelLastNameInput.setValue(text);
                }
            }
        }
    };
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // position is the id given to each IndexedClickListener in the constructor: 1 for the
        // avatar overlay, 2 for the close button and 3 for the submit button; any other value does
        // nothing.
        CreateYourProfileViewModel viewModel;
        // Stays false unless the current profile has a non-blank avatar URL, so the event still
        // fires, with false, when the profile is not loaded yet.
        boolean hasAvatar = false;
        switch (position) {
            case 1: {
                viewModel = ProfileEditBinding.this.mViewModel;
                if (viewModel != null) {
                    Profile viewModelProfileValue = viewModel.profile.getValue();
                    if (viewModelProfileValue != null) {
                        String avatarUrl = viewModelProfileValue.getAvatarUrl();
                        if (avatarUrl != null) {
                            // isBlank treats whitespace-only text as empty, so a URL of "  "
                            // counts as no avatar.
                            hasAvatar = !kotlin.text.StringsKt.isBlank(avatarUrl);
                        }
                    }
                    // Sent even when the profile is missing, as long as a view model is set.
                    SubscriptionMapper.send(viewModel.avatarClickEvent, hasAvatar);
                }
                break;
            }
            case 2: {
                viewModel = ProfileEditBinding.this.mViewModel;
                if (viewModel != null) {
                    // The close button, wired through signOutClickListener, fires the view model's
                    // navigation event.
                    SubscriptionMapper.trigger(viewModel.navigation);
                }
                break;
            }
            case 3: {
                viewModel = ProfileEditBinding.this.mViewModel;
                if (viewModel != null) {
                    // The submit click is handed to NextClickCoroutine with the whole view model;
                    // submitButton is only enabled while isFormValid is true.
                    NextClickCoroutine.nextClick(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Twenty-two slots are requested because the private constructor reads indexes 0 to 21.
     */
    public ProfileEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields give ids 0 to 6, one per LiveData passed to
        // updateLiveDataRegistration and matched in onFieldChange.
        super(bindingComponent, root, 7
            , (AppCompatButton) bindings[9]
            , (FrameLayout) bindings[20]
            , (MaskEditText) bindings[7]
            , (TextInputEditText) bindings[6]
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[5]
            , (FrameLayout) bindings[14]
            , (AppCompatImageButton) bindings[8]
            , (View) bindings[10]
            , (ImageView) bindings[11]
            , (AppCompatImageView) bindings[1]
            , (FrameLayout) bindings[0]
            , (ScrollView) bindings[15]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[13]
            , (TextInputLayout) bindings[21]
            , (TextInputLayout) bindings[19]
            , (TextInputLayout) bindings[17]
            , (TextInputLayout) bindings[16]
            , (TextInputLayout) bindings[18]
            );
        // The binding tags that mapBindings used to locate views are cleared now that the views
        // are resolved.
        this.avatarView.setTag(null);
        this.closeButton.setTag(null);
        this.contentFrame.setTag(null);
        this.emailInput.setTag(null);
        this.inviteCodeInput.setTag(null);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.submitButton.setTag(null);
        this.surnameInput.setTag(null);
        this.avatarOverlay = (View) bindings[2];
        this.avatarOverlay.setTag(null);
        // Lets the binding be retrieved later from the root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        avatarClickListener = new IndexedClickListener(this, 1);
        // These ids are the cases of onItemClick, so the save listener maps to case 3 and the
        // sign-out listener to case 2.
        saveClickListener = new IndexedClickListener(this, 3);
        signOutClickListener = new IndexedClickListener(this, 2);
        // Comes after the listeners are built, because the first executeBindings, driven by bit
        // 0x100, attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x100 (for example 0x181 = 0x100 | 0x80 |
                // 0x1), so this bit refreshes all views, and it is the only bit that attaches
                // listeners and watchers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter, LiveData change or invalidateAll until executeBindings clears the
        // bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CreateYourProfileViewModel viewModel) {
        // Bit 0x80 lies in every per-LiveData mask, so all seven LiveData are re-registered and
        // re-read. Listeners are not re-attached, because 0x100 is not set.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the id used with updateLiveDataRegistration, and its bit is 1 <<
        // id, so id 5 (isFormValid) sets 0x20; returning true makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfile((LiveData<Profile>) object, fieldId);
            case 1 :
                return onChangeViewModelBirthDateInput((androidx.lifecycle.MutableLiveData<BirthDate>) object, fieldId);
            case 2 :
                return onChangeViewModelFirstNameInput((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelInviteCodeInput((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelLastNameInput((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsFormValid((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelEmailInput((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfile(LiveData<Profile> viewModelProfile, int fieldId) {
        // LiveData changes arrive with fieldId 0, so only that value marks the bit; the same rule
        // holds for the six handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthDateInput(androidx.lifecycle.MutableLiveData<BirthDate> viewModelBirthDateInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstNameInput(androidx.lifecycle.MutableLiveData<String> viewModelFirstNameInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInviteCodeInput(androidx.lifecycle.MutableLiveData<String> viewModelInviteCodeInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastNameInput(androidx.lifecycle.MutableLiveData<String> viewModelLastNameInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFormValid(LiveData<Boolean> viewModelIsFormValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailInput(androidx.lifecycle.MutableLiveData<String> viewModelEmailInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step keeps a change made during this pass
            // for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreateYourProfileViewModel viewModel = mViewModel;
        Profile viewModelProfileValue;
        BirthDate birthDate;
        String viewModelInviteCodeInputValue;
        String viewModelLastNameInputValue;
        String viewModelEmailInputValue;
        String viewModelFirstNameInputValue;
        boolean viewModelIsFormValid;
        // 0x1ff is all nine bits; with none set, every value falls back to null or false.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Re-read when the profile changed (0x1), the view model was replaced (0x80) or
            // everything was invalidated (0x100); a lone email change (0x40) skips it.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<Profile> viewModelProfile = null;
                if (viewModel != null) {
                    viewModelProfile = viewModel.profile;
                }
                // Registering under id 0 replaces the previous registration, and a null
                // unregisters it, so data from an old view model stops triggering rebinds.
                // Observation also needs a lifecycle owner set on this binding.
                updateLiveDataRegistration(0, viewModelProfile);
                if (viewModelProfile != null) {
                    viewModelProfileValue = viewModelProfile.getValue();
                } else {
                    viewModelProfileValue = null;
                }
            } else {
                viewModelProfileValue = null;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                androidx.lifecycle.MutableLiveData<BirthDate> viewModelBirthDateInput = null;
                if (viewModel != null) {
                    viewModelBirthDateInput = viewModel.birthDateInput;
                }
                updateLiveDataRegistration(1, viewModelBirthDateInput);
                if (viewModelBirthDateInput != null) {
                    birthDate = viewModelBirthDateInput.getValue();
                } else {
                    birthDate = null;
                }
            } else {
                birthDate = null;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                androidx.lifecycle.MutableLiveData<String> viewModelFirstNameInput = null;
                if (viewModel != null) {
                    viewModelFirstNameInput = viewModel.firstNameInput;
                }
                updateLiveDataRegistration(2, viewModelFirstNameInput);
                if (viewModelFirstNameInput != null) {
                    viewModelFirstNameInputValue = viewModelFirstNameInput.getValue();
                } else {
                    viewModelFirstNameInputValue = null;
                }
            } else {
                viewModelFirstNameInputValue = null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                androidx.lifecycle.MutableLiveData<String> viewModelInviteCodeInput = null;
                if (viewModel != null) {
                    viewModelInviteCodeInput = viewModel.inviteCodeInput;
                }
                updateLiveDataRegistration(3, viewModelInviteCodeInput);
                if (viewModelInviteCodeInput != null) {
                    viewModelInviteCodeInputValue = viewModelInviteCodeInput.getValue();
                } else {
                    viewModelInviteCodeInputValue = null;
                }
            } else {
                viewModelInviteCodeInputValue = null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                androidx.lifecycle.MutableLiveData<String> viewModelLastNameInput = null;
                if (viewModel != null) {
                    viewModelLastNameInput = viewModel.lastNameInput;
                }
                updateLiveDataRegistration(4, viewModelLastNameInput);
                if (viewModelLastNameInput != null) {
                    viewModelLastNameInputValue = viewModelLastNameInput.getValue();
                } else {
                    viewModelLastNameInputValue = null;
                }
            } else {
                viewModelLastNameInputValue = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<Boolean> viewModelIsFormValidData = null;
                if (viewModel != null) {
                    viewModelIsFormValidData = viewModel.isFormValid;
                }
                updateLiveDataRegistration(5, viewModelIsFormValidData);
                // safeUnbox turns a missing view model, LiveData or value into false, so the
                // submit button starts disabled.
                viewModelIsFormValid = safeUnbox(viewModelIsFormValidData != null ? viewModelIsFormValidData.getValue() : null);
            } else {
                viewModelIsFormValid = false;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                androidx.lifecycle.MutableLiveData<String> viewModelEmailInput = null;
                if (viewModel != null) {
                    viewModelEmailInput = viewModel.emailInput;
                }
                updateLiveDataRegistration(6, viewModelEmailInput);
                if (viewModelEmailInput != null) {
                    viewModelEmailInputValue = viewModelEmailInput.getValue();
                } else {
                    viewModelEmailInputValue = null;
                }
            } else {
                viewModelEmailInputValue = null;
            }
        } else {
            viewModelEmailInputValue = null;
            viewModelProfileValue = null;
            birthDate = null;
            viewModelLastNameInputValue = null;
            viewModelFirstNameInputValue = null;
            viewModelInviteCodeInputValue = null;
            viewModelIsFormValid = false;
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // Runs on isFormValid changes, a new view model or full invalidation.
            this.submitButton.setEnabled(viewModelIsFormValid);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The watchers go in the last, inverse-binding slot of setTextWatcher, which calls
            // them on every text change; the three nulls add no other callbacks.
            this.submitButton.setOnClickListener(this.saveClickListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, birthDateWatcher);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, firstNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.inviteCodeInput, null, null, null, inviteCodeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.surnameInput, null, null, null, lastNameWatcher);
            this.closeButton.setOnClickListener(this.signOutClickListener);
            this.avatarOverlay.setOnClickListener(this.avatarClickListener);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            MaskEditText birthDateView = this.phoneInput;
            // A null birth date leaves the field untouched, so the null that birthDateWatcher
            // sends while the user is still typing does not wipe the partial text.
            if (birthDate != null) {
                String formattedDate = ((SimpleDateFormat) DateConstants.DATE_FORMAT.formatter).format(birthDate.toDate());
                Editable currentText = birthDateView.getText();
                // only rewrite the field when its text actually differs, to keep the cursor in place
                if (!Objects.equals(currentText != null ? currentText.toString() : null, formattedDate)) {
                    birthDateView.setText(formattedDate);
                    // Only a focused field has its cursor moved to the end of the new text.
                    if (birthDateView.isFocused()) {
                        birthDateView.setSelection(formattedDate.length());
                    }
                }
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged,
            // which keeps each watcher's own echo from resetting the cursor.
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailInputValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, viewModelFirstNameInputValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.inviteCodeInput, viewModelInviteCodeInputValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // surnameInput shows lastNameInput, the LiveData its watcher writes.
            TextViewBindingAdapter.setText(this.surnameInput, viewModelLastNameInputValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ImageView avatar = this.avatarView;
            // Called even with a null profile, with the placeholder drawable resolved from the
            // avatar view's context and handed to ProfileImageLoader along with it.
            ProfileImageLoader.loadAvatar(avatar, AppCompatResources.getDrawable(avatar.getContext(), R.drawable.ic_profile_avatar_placeholder), viewModelProfileValue);
        }
    }

    /**
     * Only the viewModel id is accepted; any other returns false, and a value of the wrong type
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CreateYourProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
