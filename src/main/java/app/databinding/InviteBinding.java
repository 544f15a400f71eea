/*
 * Binds the invite screen to a BonusesViewModel. balanceText shows the gift money from the
 * userBalance LiveData, inviteCodeText shows the profile's invite code, and the close button and
 * footer forward taps to the view model. The two LiveData are watched in observer slots 0 and 1: a
 * change reported to onFieldChange sets bit 0x1 or 0x2, setViewModel sets 0x4 and invalidateAll
 * sets 0x8. executeBindings uses these bits to redo only the text whose source changed, while taps
 * go through two indexed listeners and onItemClick, which read the view model at tap time.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import ui.bonuses.BonusesViewModel;
import by.solrivo.domain.models.Profile;
import by.solrivo.domain.models.UserBalanceModel;
import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.SubscriptionMapper;
import ua.com.bikenow.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public class InviteBinding extends BaseInviteBinding implements IndexedClickListener.ClickCallback {

    /**
     * Slots 5 to 9 hold the views found by id; slots 0 to 4 are the tagged main container, close
     * button, balance text, footer and invite code text.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleContainer, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.descriptionContainer, 7);
        sViewsWithIds.put(R.id.ivHeader, 8);
        sViewsWithIds.put(R.id.tvInviteDescription, 9);
    }
    // views
    public final AppCompatTextView balanceText;
    public final AppCompatTextView inviteCodeText;
    // listeners
    public final View.OnClickListener mboundViewModelCloseClickListener;
    public final View.OnClickListener mboundViewModelInviteClickListener;

    public InviteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private InviteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observer slots, one for each LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 2
        , (LinearLayout) bindings[7] , (AppCompatImageButton) bindings[1]
        , (ImageView) bindings[8] , (ConstraintLayout) bindings[0]
        , (FrameLayout) bindings[3]
        , (ConstraintLayout) bindings[5]
        , (AppCompatTextView) bindings[9]
        , (TextView) bindings[6]);
        this.closeButton.setTag(null);
        this.balanceText = (AppCompatTextView) bindings[2];
        this.balanceText.setTag(null);
        this.inviteCodeText = (AppCompatTextView) bindings[4];
        this.inviteCodeText.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Index 1 is the close action and 2 the footer invite action; they must match the cases in
        // onItemClick.
        this.mboundViewModelCloseClickListener = new IndexedClickListener(this, 1);
        this.mboundViewModelInviteClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole observed object changed
        switch (localFieldId) {
            // Slot 0 is the userBalance registration made in executeBindings; a change there marks
            // only the balance text dirty.
            case 0: {
                androidx.lifecycle.MutableLiveData viewModelUserBalance = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            // Slot 1 is the profile registration; its change marks only the invite code text.
            case 1: {
                LiveData viewModelProfile = (LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    // Invalidate
    @Override
    public void invalidateAll() {
        synchronized (this) {
        // 0x8 forces both texts and both listeners to be bound, and it replaces the initial
        // all-ones value.
        mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(BonusesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 falls in both masks 0xd and 0xe, so a new view model recomputes both texts and
            // moves both registrations to the new model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    // Bind
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BonusesViewModel viewModel = mViewModel;
        String viewModelProfileInviteCode;
        String balanceTextString;

        // 0xf matches any bit. The inner masks split the work: 0xd (userBalance, view model, full)
        // for the balance text and 0xe (profile, view model, full) for the invite code.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelUserBalance;
                if (viewModel != null) {
                    // read viewModel.userBalance
                    viewModelUserBalance = viewModel.userBalance;
                } else {
                    viewModelUserBalance = null;
                }
                // Registering in slot 0 is what routes later userBalance changes to onFieldChange
                // case 0. It is redone whenever the balance text is recomputed, so it follows the
                // current view model.
                updateLiveDataRegistration(0, viewModelUserBalance);
                UserBalanceModel viewModelUserBalanceValue;
                if (viewModelUserBalance != null) {
                    // read viewModel.userBalance.getValue()
                    viewModelUserBalanceValue = (UserBalanceModel) viewModelUserBalance.getValue();
                } else {
                    viewModelUserBalanceValue = null;
                }
                // A missing view model, LiveData or value shows 0.0 instead of keeping old text.
                // For example, giftMoney 12.5 is formatted with bonuses_amount as 12.5.
                float viewModelUserBalanceGiftMoney = viewModelUserBalanceValue != null ? viewModelUserBalanceValue.getGiftMoney() : 0.0F;
                balanceTextString = this.balanceText.getResources().getString(R.string.bonuses_amount, Float.valueOf(viewModelUserBalanceGiftMoney));
            } else {
                balanceTextString = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Profile> viewModelProfile;
                if (viewModel != null) {
                    // read viewModel.profile
                    viewModelProfile = viewModel.profile;
                } else {
                    viewModelProfile = null;
                }
                // Slot 1 is registered the same way, so profile changes reach onFieldChange case
                // 1.
                updateLiveDataRegistration(1, viewModelProfile);
                Profile viewModelProfileValue;
                if (viewModelProfile != null) {
                    // read viewModel.profile.getValue()
                    viewModelProfileValue = viewModelProfile.getValue();
                } else {
                    viewModelProfileValue = null;
                }
                // If the profile or its value is absent, the invite code text is set to null.
                if (viewModelProfileValue != null) {
                    viewModelProfileInviteCode = viewModelProfileValue.getInviteCode();
                } else {
                    viewModelProfileInviteCode = null;
                }
            } else {
                viewModelProfileInviteCode = null;
            }
        } else {
            viewModelProfileInviteCode = null;
            balanceTextString = null;
        }
        // The listeners are attached only on a full invalidate because they read mViewModel at
        // click time rather than any bound value.
        if ((dirtyFlags & 0x8L) != 0) {
            this.closeButton.setOnClickListener(mboundViewModelCloseClickListener);
            this.footerLayout.setOnClickListener(mboundViewModelInviteClickListener);
        }
        // For example, a userBalance change alone sets 0x1, which matches 0xd but not 0xe, so only
        // balanceText is written.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, balanceTextString);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.inviteCodeText, viewModelProfileInviteCode);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        switch(position) {
            case 1: {
                // localize variables for thread safety
                BonusesViewModel viewModel = mViewModel;
                boolean viewModelNotNull = (viewModel) != (null);

                // A close tap passes mutableBalance to SubscriptionMapper.trigger; without a view
                // model nothing happens.
                if (viewModelNotNull) {
                    SubscriptionMapper.trigger(viewModel.mutableBalance);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                BonusesViewModel viewModel = mViewModel;
                boolean viewModelNotNull = (viewModel) != (null);

                // The footer tap walks from the view model to the profile LiveData and its current
                // value; a missing link ends the tap without posting.
                if (viewModelNotNull) {
                        // read viewModel.profile
                        LiveData<Profile> viewModelProfile = viewModel.profile;

                    boolean viewModelProfileNotNull = (viewModelProfile) != (null);
                    if (viewModelProfileNotNull) {
                            // read viewModel.profile.getValue()
                            Profile viewModelProfileValue = viewModelProfile.getValue();

                        boolean viewModelProfileValueNotNull = (viewModelProfileValue) != (null);
                        if (viewModelProfileValueNotNull) {
                                String inviteCode = viewModelProfileValue.getInviteCode();
                                // If getInviteCode returns null, checkNotNullParameter throws
                                // before anything is posted.
                                Intrinsics.checkNotNullParameter(inviteCode, "inviteCode");
                                // postValue queues the code for mutableMessage's observers on the
                                // main thread instead of setting it at once.
                                viewModel.mutableMessage.postValue(inviteCode);
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userBalance
        flag 1 (0x2L): viewModel.profile
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BonusesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
