/*
 * Keeps the edit-profile form and an EditProfileViewModel in step in both directions. Four
 * LiveData values are observed in registration slots 0 to 3. A change reported through
 * onFieldChange sets that slot's dirty bit, and executeBindings then re-reads only the values
 * whose masks match and writes them to their views. Edits in the two name inputs flow the other
 * way, through InverseBindingListener handlers that copy the text into the view model's
 * MutableLiveData. Button presses become direct view model calls or events sent through
 * SubscriptionMapper.
 */
package app.databinding;

import by.solrivo.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.profile.edit.EditProfileViewModel;
import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.CommonUtils;
import app.ui.dialog.SubscriptionMapper;
import app.ui.images.ProfileImageLoader;

import by.solrivo.domain.models.Profile;
import by.solrivo.domain.models.ProfileKt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds the edit-profile form to an EditProfileViewModel. Each of the four observed LiveData
 * fields owns one dirty bit, and the five click listeners funnel into onItemClick by index.
 */
public class ProfileBinding extends ProfileFormBinding implements IndexedClickListener.ClickCallback {

    /**
     * Views located by id rather than by layout tag land in slots 12 to 17 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ua.com.bikenow.R.id.titleContainer, 12);
        sViewsWithIds.put(ua.com.bikenow.R.id.tvTitle, 13);
        sViewsWithIds.put(ua.com.bikenow.R.id.flAvatarContainer, 14);
        sViewsWithIds.put(ua.com.bikenow.R.id.svFieldsContainer, 15);
        sViewsWithIds.put(ua.com.bikenow.R.id.vFirstNameLayout, 16);
        sViewsWithIds.put(ua.com.bikenow.R.id.vLastNameLayout, 17);
    }
    // views
    public final View avatarOverlay;
    // listeners
    public final View.OnClickListener resendEmailClick;
    public final View.OnClickListener editPhoneClick;
    public final View.OnClickListener saveClick;
    public final View.OnClickListener confirmClick;
    public final View.OnClickListener avatarClick;
    // Inverse Binding Event Handlers
    public InverseBindingListener firstNameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName
            String firstName = TextViewBindingAdapter.getTextString(firstNameInput);
            EditProfileViewModel viewModel = mViewModel;
            // With no view model or no firstName LiveData, the edit is dropped and nothing keeps
            // it for later.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> viewModelFirstName = viewModel.firstName;
                if (viewModelFirstName != null) {
                    viewModelFirstName.setValue(firstName);
                }
            }
        }
    };
    /**
     * Same round trip for the last name, through lastNameInput and bit 0x8.
     */
    public InverseBindingListener lastNameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName
            String lastName = TextViewBindingAdapter.getTextString(lastNameInput);
            EditProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> viewModelLastName = viewModel.lastName;
                if (viewModelLastName != null) {
                    viewModelLastName.setValue(lastName);
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        // 18 slots: tagged views fill 0 to 11, and the ids in sViewsWithIds fill 12 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed field slots, matching the four cases of onFieldChange
        // and the four updateLiveDataRegistration calls.
        super(bindingComponent, root, 4
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[6]
            , (FrameLayout) bindings[14]
            , (AppCompatImageButton) bindings[1]
            , (ImageButton) bindings[2]
            , (ImageView) bindings[10]
            , (ImageView) bindings[8]
            , (AppCompatImageView) bindings[3]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (ScrollView) bindings[15]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextInputLayout) bindings[16]
            , (TextInputLayout) bindings[17]
            );
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.saveButton.setTag(null);
        this.confirmButton.setTag(null);
        this.editPhoneImage.setTag(null);
        this.editAvatarImage.setTag(null);
        this.profileAvatarImage.setTag(null);
        this.resendEmailButton.setTag(null);
        // Slot 4 is kept here instead of going to the parent; it receives the avatar click
        // listener.
        this.avatarOverlay = (View) bindings[4];
        this.avatarOverlay.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(ua.com.bikenow.R.id.dataBinding, this);
        // listeners
        resendEmailClick = new IndexedClickListener(this, 4);
        editPhoneClick = new IndexedClickListener(this, 5);
        saveClick = new IndexedClickListener(this, 1);
        confirmClick = new IndexedClickListener(this, 2);
        avatarClick = new IndexedClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasChanges((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelProfile((LiveData<Profile>) object, fieldId);
            case 2 :
                return onChangeViewModelFirstName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelLastName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the observed value itself changed
    private boolean onChangeViewModelHasChanges(LiveData<Boolean> ViewModelHasChanges, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the matching bit is set. For example, a dirty value of 0x1 passes the
                    // 0x31 mask but not 0x32, 0x34 or 0x38, so only the confirm button is
                    // rewritten.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Profile changes set 0x2, which refreshes the email, phone number, verification badge, resend
     * button and avatar together.
     */
    private boolean onChangeViewModelProfile(LiveData<Profile> ViewModelProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(androidx.lifecycle.MutableLiveData<String> ViewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastName(androidx.lifecycle.MutableLiveData<String> ViewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are swapped out under the lock, so changes that arrive during the bind set new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditProfileViewModel viewModel = mViewModel;
        Drawable verifiedDrawable;
        Profile viewModelProfile;
        String viewModelLastNameGetValue;
        String viewModelFirstNameGetValue;
        String viewModelProfileEmail;
        int notVerifiedVisibility;
        String viewModelProfileLocalPhoneNumber;
        boolean viewModelHasChangesGetValue;
        int verifiedVisibility;

        // The outer test covers all six bits. Each inner block narrows to its own LiveData bit
        // plus 0x10 and 0x20, since a new view model or a full rebind makes every value stale.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.hasChanges
                LiveData<Boolean> viewModelHasChanges;
                if (viewModel != null) {
                    viewModelHasChanges = viewModel.hasChanges;
                } else {
                    viewModelHasChanges = null;
                }
                // Moves slot 0's observer to the current LiveData, or drops it when null, so after
                // a view model swap the old LiveData no longer marks this binding dirty.
                updateLiveDataRegistration(0, viewModelHasChanges);
                // safeUnbox turns a missing value into false, so the confirm button stays disabled
                // until hasChanges holds true.
                viewModelHasChangesGetValue = ViewDataBinding.safeUnbox(viewModelHasChanges != null ? viewModelHasChanges.getValue() : null);
            } else {
                viewModelHasChangesGetValue = false;
            }
            long profileDirty = dirtyFlags & 0x32L;
            if (profileDirty != 0) {
                // read viewModel.profile
                LiveData<Profile> viewModelProfile1;
                if (viewModel != null) {
                    viewModelProfile1 = viewModel.profile;
                } else {
                    viewModelProfile1 = null;
                }
                updateLiveDataRegistration(1, viewModelProfile1);
                if (viewModelProfile1 != null) {
                    viewModelProfile = viewModelProfile1.getValue();
                } else {
                    viewModelProfile = null;
                }
                Boolean viewModelProfileEmailVerified;
                if (viewModelProfile != null) {
                    viewModelProfileEmailVerified = viewModelProfile.getEmailVerified();
                    viewModelProfileEmail = viewModelProfile.getEmail();
                } else {
                    viewModelProfileEmailVerified = null;
                    viewModelProfileEmail = null;
                }
                viewModelProfileLocalPhoneNumber = viewModelProfile != null ? ProfileKt.getLocalPhoneNumber(viewModelProfile) : null;
                // A null verification state counts as not verified: the badge view becomes GONE
                // and the resend button VISIBLE.
                boolean emailVerified = ViewDataBinding.safeUnbox(viewModelProfileEmailVerified);
                if (profileDirty != 0) {
                    if (emailVerified) {
                            dirtyFlags |= 0x80L | 0x200L | 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L | 0x100L | 0x400L;
                    }
                }
                verifiedVisibility = emailVerified ? View.VISIBLE : View.GONE;
                notVerifiedVisibility = emailVerified ? View.GONE : View.VISIBLE;
                verifiedDrawable = AppCompatResources.getDrawable(editAvatarImage.getContext(), emailVerified ? ua.com.bikenow.R.drawable.ic_verified : ua.com.bikenow.R.drawable.ic_not_verified);
            } else {
                // These placeholders are never applied, because the profile write block below uses
                // the same 0x32 mask.
                verifiedDrawable = null;
                verifiedVisibility = 0;
                viewModelProfile = null;
                viewModelProfileEmail = null;
                notVerifiedVisibility = 0;
                viewModelProfileLocalPhoneNumber = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.firstName
                LiveData<String> viewModelFirstName;
                if (viewModel != null) {
                    viewModelFirstName = viewModel.firstName;
                } else {
                    viewModelFirstName = null;
                }
                // Slot 2 matches case 2 of onFieldChange; the value is read only when 0x4, 0x10 or
                // 0x20 is set.
                updateLiveDataRegistration(2, viewModelFirstName);
                if (viewModelFirstName != null) {
                    viewModelFirstNameGetValue = viewModelFirstName.getValue();
                } else {
                    viewModelFirstNameGetValue = null;
                }
            } else {
                viewModelFirstNameGetValue = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.lastName
                LiveData<String> viewModelLastName;
                if (viewModel != null) {
                    viewModelLastName = viewModel.lastName;
                } else {
                    viewModelLastName = null;
                }
                updateLiveDataRegistration(3, viewModelLastName);
                if (viewModelLastName != null) {
                    viewModelLastNameGetValue = viewModelLastName.getValue();
                } else {
                    viewModelLastNameGetValue = null;
                }
            } else {
                viewModelLastNameGetValue = null;
            }
        } else {
            viewModelLastNameGetValue = null;
            verifiedVisibility = 0;
            verifiedDrawable = null;
            viewModelHasChangesGetValue = false;
            notVerifiedVisibility = 0;
            viewModelFirstNameGetValue = null;
            viewModelProfile = null;
            viewModelProfileEmail = null;
            viewModelProfileLocalPhoneNumber = null;
        }
        // Written under the same 0x34 mask as the read, so an unrelated change such as hasChanges
        // (0x1) never rewrites the first name input.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.firstNameInput, viewModelFirstNameGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Watchers are attached only on a full rebind; the three nulls leave the before, on
            // and after hooks unset, so only the inverse listener reacts to edits.
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, firstNameCallback);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, lastNameCallback);
            this.saveButton.setOnClickListener(saveClick);
            this.confirmButton.setOnClickListener(confirmClick);
            this.editPhoneImage.setOnClickListener(editPhoneClick);
            this.resendEmailButton.setOnClickListener(resendEmailClick);
            this.avatarOverlay.setOnClickListener(avatarClick);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.lastNameInput, viewModelLastNameGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Enabled and clickable both follow hasChanges, so the confirm button is inert while
            // that value is false or unset.
            this.confirmButton.setEnabled(viewModelHasChangesGetValue);
            this.confirmButton.setClickable(viewModelHasChangesGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.editAvatarImage.setImageDrawable(verifiedDrawable);
            this.editAvatarImage.setVisibility(verifiedVisibility);
            // The avatar is reloaded on every profile change, with the placeholder fetched each
            // time and passed along with a profile that may be null.
            ProfileImageLoader.loadAvatar(this.profileAvatarImage, AppCompatResources.getDrawable(this.profileAvatarImage.getContext(), ua.com.bikenow.R.drawable.ic_profile_avatar_placeholder), viewModelProfile);
            this.resendEmailButton.setVisibility(notVerifiedVisibility);
            // The email goes into the title and the local phone number into the subtitle; both are
            // null when there is no profile.
            TextViewBindingAdapter.setText(this.titleText, viewModelProfileEmail);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelProfileLocalPhoneNumber);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Reads the view model at click time; with none set, every case does nothing.
        EditProfileViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 4: {
                if (viewModel != null) {
                    viewModel.performResendVerificationEmail();
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                    SubscriptionMapper.trigger(viewModel.editPhoneEvent);
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    SubscriptionMapper.trigger(viewModel.saveClickEvent);
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    // Confirm calls performChangeProfile directly, while save only triggers
                    // saveClickEvent.
                    viewModel.performChangeProfile();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    // tells whether the profile already has a non-blank avatar URL
                    boolean hasAvatar = false;
                    Profile viewModelProfile = viewModel.profile.getValue();
                    if (viewModelProfile != null) {
                        String viewModelProfileAvatarUrl = viewModelProfile.getAvatarUrl();
                        if (viewModelProfileAvatarUrl != null) {
                            // Worked case: a URL made of spaces is blank, so hasAvatar stays
                            // false; a null profile or a null URL also gives false.
                            hasAvatar = !kotlin.text.StringsKt.isBlank(viewModelProfileAvatarUrl);
                        }
                    }
                    // The computed flag is sent as the value of avatarClickEvent.
                    SubscriptionMapper.send(viewModel.avatarClickEvent, hasAvatar);
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(EditProfileViewModel viewModel) {
        // A new view model sets 0x10, which every read mask includes, so all four LiveData slots
        // are re-registered against the new object on the next bind.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    // dirty flags: 0x1 hasChanges, 0x2 profile, 0x4 firstName, 0x8 lastName, 0x10 viewModel, 0x20 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
