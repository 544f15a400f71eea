/*
 * Shows a user's balance and auto top-up settings from a BalanceViewModel set through setSettings.
 * executeBindings observes the view model's balance LiveData in slot 0 and formats money and the
 * auto top-up amount into string resources. It shows or hides the auto top-up views depending on
 * whether that amount is positive. Clicks on the delete, history and top-up views and toggles of
 * the switch go through listeners created once in the constructor and attached on the first full
 * pass. onItemClick turns delete and top-up clicks into triggers on the view model's result
 * LiveData.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.images.AutoTopUpAction;
import app.ui.images.CheckedChangeListener;
import balance.BalanceViewModel;
import app.ui.callbacks.ForwardingCallback;
import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.SubscriptionMapper;

import by.solrivo.domain.models.UserBalanceModel;

import ua.com.bikenow.R;

public class UserBalanceBinding extends SettingsBinding implements IndexedClickListener.ClickCallback, ForwardingCallback.ForwardingTarget {

    /**
     * Views with ids but no bound expressions, placed at array slots 8 to 10 so mapBindings fills
     * all eleven entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleContainer, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.amountCard, 10);
    }

    public final TextView balanceText;

    public final AppCompatButton topUpButton;

    public final View.OnClickListener balanceClickListener;

    public final AutoTopUpAction autoTopUpListener;

    public final View.OnClickListener historyClickListener;

    public final View.OnClickListener topUpClickListener;

    /**
     * 0x1 marks a balance change, 0x2 a new view model and 0x4 a full invalidation; 0x8 and 0x10
     * are set only on the local copy in executeBindings to record whether the auto top-up amount
     * was positive.
     */
    public long mDirtyFlags = -1L;

    public UserBalanceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private UserBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the count of observed LiveData slots; slot 0 holds the balance.
        super(bindingComponent, root, 1
              , (CardView) bindings[10]
              , (TextView) bindings[4]
              , (SwitchCompat) bindings[5]
              , (TextView) bindings[3]
              , (TextView) bindings[7]
              , (AppCompatImageButton) bindings[1]
              , (ConstraintLayout) bindings[0]
              , (ConstraintLayout) bindings[8]
              , (TextView) bindings[9]
            );
        this.descriptionText.setTag(null);
        this.toggle.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.deleteButton.setTag(null);
        this.balanceText = (TextView) bindings[2];
        this.balanceText.setTag(null);
        this.topUpButton = (AppCompatButton) bindings[6];
        this.topUpButton.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Indices route clicks through onItemClick: 1 for the delete button, 3 for top-up, 4 for
        // the history title; index 2 goes to the switch through ForwardingCallback.
        balanceClickListener = new IndexedClickListener(this, 1);
        autoTopUpListener = new ForwardingCallback(this, 2);
        historyClickListener = new IndexedClickListener(this, 4);
        topUpClickListener = new IndexedClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int index, View view) {
        switch (index) {
            // Delete button: triggers the view model's refresh result, skipped while no view model
            // is set.
            case 1: {
                final BalanceViewModel settings = viewModel;
                boolean localSettingsNonNull = (settings != null);
                if (localSettingsNonNull) {
                    SubscriptionMapper.trigger(settings.mutableRefreshResult);
                }
                break;
            }
            // Top-up button: triggers mutableSettingsResult on the view model.
            case 3: {
                final BalanceViewModel settings = viewModel;
                boolean localSettingsNonNull = (settings != null);
                if (localSettingsNonNull) {
                    SubscriptionMapper.trigger(settings.mutableSettingsResult);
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
        final BalanceViewModel viewModel = this.viewModel;

        String currency = null;
        String description = null;
        int visibility = 0;
        long balanceFlags = dirtyFlags & 0x7L;
        boolean autoTopUp;
        String balanceValue;
        if (balanceFlags != 0L) {
            LiveData<UserBalanceModel> balanceLive;
            if (viewModel != null) {
                balanceLive = viewModel.balance;
            } else {
                balanceLive = null;
            }
            // Registers slot 0 on each pass, so after a view model is replaced its balance is the
            // one observed.
            updateLiveDataRegistration(0, balanceLive);
            UserBalanceModel balance;
            if (balanceLive != null) {
                balance = balanceLive.getValue();
            } else {
                balance = null;
            }
            float money;
            float autoTopUpAmount;
            if (balance != null) {
                money = balance.getMoney();
                autoTopUp = balance.getAutoTopUp();
                autoTopUpAmount = balance.getAutoTopUpAmount();
                currency = balance.getCurrency();
            } else {
                // With no balance both amounts fall back to zero and the currency stays null, so
                // the auto top-up views end up invisible.
                autoTopUp = false;
                money = 0.0F;
                autoTopUpAmount = 0.0F;
            }
            boolean hasAutoTopUpAmount = autoTopUpAmount > 0.0F;
            // Money goes boxed as a Float, followed by the currency, as format arguments to the
            // balance_value resource; money 12.5 formats with 12.5f and the currency string.
            balanceValue = balanceText.getResources().getString(R.string.balance_value, Float.valueOf(money), currency);
            description = descriptionText.getResources()
                    .getString(R.string.balance_topup_description, Float.valueOf(autoTopUpAmount), currency);
            if (balanceFlags != 0L) {
                dirtyFlags |= hasAutoTopUpAmount ? 0x10L : 0x8L;
            }
            // INVISIBLE rather than GONE keeps the space of the description, switch and subtitle
            // in the layout; an amount of 0.0 hides them, while 5.0 leaves visibility at 0
            // (VISIBLE).
            if (!hasAutoTopUpAmount) {
                visibility = View.INVISIBLE;
            }
        } else {
            balanceValue = null;
            autoTopUp = false;
        }
        // Text, switch state and visibility refresh on a balance change, a new view model or a
        // full invalidation.
        if ((dirtyFlags & 0x7L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, description);
            this.descriptionText.setVisibility(visibility);
            CompoundButtonBindingAdapter.setChecked(this.toggle, autoTopUp);
            this.toggle.setVisibility(visibility);
            this.subtitleText.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.balanceText, balanceValue);
        }
        // Listeners are attached only on a full invalidation, which the constructor requests, and
        // not when the view model is replaced.
        if ((dirtyFlags & 0x4L) != 0L) {
            CompoundButton button = this.toggle;
            AutoTopUpAction action = autoTopUpListener;
            button.setOnCheckedChangeListener(new CheckedChangeListener(action));
            this.titleText.setOnClickListener(historyClickListener);
            this.deleteButton.setOnClickListener(balanceClickListener);
            this.topUpButton.setOnClickListener(topUpClickListener);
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
    case 0 :
        return onChangeViewModelBalance((MutableLiveData<UserBalanceModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBalance(MutableLiveData<UserBalanceModel> ViewModelBalance, int fieldId) {
        // LiveData changes arrive with fieldId 0; returning true after setting 0x1 lets the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSettings(BalanceViewModel balance) {

        // Bit 0x2 is part of the 0x7 mask, so the next pass reads and observes the new model's
        // balance.
        this.viewModel = balance;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.settings == variableId) {
            setSettings((BalanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
