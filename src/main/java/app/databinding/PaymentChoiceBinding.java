/*
 * Binds a payment-method chooser whose close button and two cards call into a PaymentPresenter
 * held in profile. Construction maps ten views, creates three IndexedClickListener instances that
 * route back to onItemClick with ids 1 to 3, and marks the full-bind bit. The first binding pass
 * sets the card backgrounds and attaches those listeners. Later setProfile calls only set bit 0x1,
 * which changes no views, because each click reads the current profile at the moment it happens.
 */
package app.databinding;

import by.solrivo.BR;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.payment.coroutines.AddFondyMethodCoroutine;
import app.payment.coroutines.PaymentPresenter;
import app.payment.coroutines.AddLiqpayMethodCoroutine;
import app.ui.dialog.CommonUtils;
import app.ui.dialog.SubscriptionMapper;
import ua.com.bikenow.R;
import androidx.appcompat.content.res.AppCompatResources;

public class PaymentChoiceBinding extends ProfileBaseBinding  implements app.ui.callbacks.IndexedClickListener.ClickCallback {
/**
 * Maps six view ids to slots 4 to 9 of the ten-slot bindings array so mapBindings can find those
 * views by id.
 */
public static final android.util.SparseIntArray sViewsWithIds;
static {
    sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleContainer, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.textViewChoosePaymentSystem, 6);
        sViewsWithIds.put(R.id.textViewInfo, 7);
        sViewsWithIds.put(R.id.imageViewI, 8);
        sViewsWithIds.put(R.id.textViewI, 9);
}
/**
 * Bit 0x1 means profile changed and 0x2 means a full rebind is due; -1L covers both until the
 * constructor's invalidateAll sets it to 0x2.
 */
public long mDirtyFlags = -1L;
// listeners
@androidx.annotation.Nullable
public final android.view.View.OnClickListener mCallback5;
@androidx.annotation.Nullable
public final android.view.View.OnClickListener mCallback3;
@androidx.annotation.Nullable
public final android.view.View.OnClickListener mCallback4;

    public PaymentChoiceBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private PaymentChoiceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.topCard.setTag(null);
        this.closeButton.setTag(null);
        this.bottomCard.setTag(null);
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback5 = new app.ui.callbacks.IndexedClickListener(this, 3);
        // The callback field names do not match the ids they carry: mCallback3 carries 1,
        // mCallback4 carries 2 and mCallback5 carries 3.
        mCallback3 = new app.ui.callbacks.IndexedClickListener(this, 1);
        mCallback4 = new app.ui.callbacks.IndexedClickListener(this, 2);
        // Called only after the three listeners exist, so the pass it schedules attaches non-null
        // listeners.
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
    public void setProfile(@androidx.annotation.Nullable app.payment.coroutines.PaymentPresenter Profile) {
        // The presenter is stored before the flag is raised, so both the next pass and any later
        // click see the new value.
        super.profile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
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
            // The mask is copied and cleared under the lock, so a change flagged while this pass
            // runs sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-bind bit reaches the views; after setProfile alone, dirtyFlags 0x1 & 0x2
        // is 0 and the views are left as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.topCard.setBackground(AppCompatResources.getDrawable(topCard.getContext(), R.drawable.background_rounded_white_ripple));
            this.topCard.setOnClickListener(mCallback4);
            this.closeButton.setOnClickListener(mCallback3);
            this.bottomCard.setBackground(AppCompatResources.getDrawable(bottomCard.getContext(), R.drawable.background_rounded_white_ripple));
            this.bottomCard.setOnClickListener(mCallback5);
        }
    }

    // 1 = close button, 2 = top card, 3 = bottom card
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Each branch copies profile into a local and does nothing when it is null, so clicks
        // before setProfile or after setProfile(null) are ignored.
        switch (sourceId) {
            case 1: {
                PaymentPresenter profile = this.profile;
                if (profile != null) {
                    SubscriptionMapper.trigger(profile.closeEvent);
                }
                break;
            }
            case 2: {
                PaymentPresenter profile = this.profile;
                if (profile != null) {
                    // Starts AddFondyMethodCoroutine in the presenter's view-model scope with no
                    // extra context and default start, so its lifetime follows that scope rather
                    // than the view.
                    kotlinx.coroutines.BuildersKt.launch(CommonUtils.getViewModelScope(profile), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new AddFondyMethodCoroutine(profile).execute(continuation));
                }
                break;
            }
            case 3: {
                PaymentPresenter profile = this.profile;
                if (profile != null) {
                    // The same launch as the top card, running AddLiqpayMethodCoroutine instead.
                    kotlinx.coroutines.BuildersKt.launch(CommonUtils.getViewModelScope(profile), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new AddLiqpayMethodCoroutine(profile).execute(continuation));
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.profile is accepted; any other id returns false without changing state, and a
        // value of another type fails the cast.
        if (BR.profile == variableId) {
            setProfile((app.payment.coroutines.PaymentPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
