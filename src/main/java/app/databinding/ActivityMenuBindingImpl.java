/*
 * Binds the menu screen's views to a MenuViewModel. The profile, balance and name LiveData values
 * become texts and an avatar, and two views forward clicks to the view model's balance and
 * promotions events. Each LiveData change or new view model sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits under the instance lock and refreshes
 * only the views whose inputs changed. Click listeners carry a small index, and onItemClick
 * switches on it to pick the event to fire. Without a view model the texts are still formatted,
 * from zeros and nulls.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.SubscriptionMapper;
import app.ui.images.ProfileImageLoader;
import app.menu.MenuViewModel;
import ua.com.bikenow.R;

import by.solrivo.domain.models.Profile;
import by.solrivo.domain.models.UserBalanceModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class ActivityMenuBindingImpl extends MotionListBinding implements IndexedClickListener.ClickCallback {
  /**
   * Maps the layout ids of views that have no binding tag to their slots in the bindings array.
   * Slots 9 to 14 come from here, while the lower slots are filled from the layout's binding tags.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.rootChildLayout, 9);
    VIEW_IDS.put(R.id.clProfileHeaderContainer, 10);
    VIEW_IDS.put(R.id.flAvatarContainer, 11);
    VIEW_IDS.put(R.id.tvProfileKarma, 12);
    VIEW_IDS.put(R.id.rvMenu, 13);
    VIEW_IDS.put(R.id.ivHeader, 14);
  }

  // views
  public final android.view.View mboundView2;
  // listeners
  public final android.view.View.OnClickListener mCallback3;
  public final android.view.View.OnClickListener mCallback4;

  /**
   * Bit flags for what must be rebound: 0x1 profile, 0x2 balance, 0x4 name, 0x8 view model, 0x10
   * everything including listeners. Starting at -1 sets every bit, so the first executeBindings
   * binds all views.
   */
  public long mDirtyFlags = -1L;

  public ActivityMenuBindingImpl(final DataBindingComponent bindingComponent,
      final View view) {
    // Fifteen slots cover the highest index used, 14.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, VIEW_IDS));
  }

  private ActivityMenuBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
    // The three local fields are the observed LiveData slots: 0 profile, 1 balance, 2 name. These
    // match onFieldChange and the updateLiveDataRegistration calls.
    super(bindingComponent, view, 3,
        (ConstraintLayout) bindings[10],
        (FrameLayout) bindings[11],
        (AppCompatImageButton) bindings[8],
        (ImageView) bindings[14],
        (AppCompatImageView) bindings[1],
        (MotionLayout) bindings[9],
        (FrameLayout) bindings[0],
        (RecyclerView) bindings[13],
        (AppCompatTextView) bindings[4],
        (AppCompatTextView) bindings[12],
        (AppCompatTextView) bindings[3],
        (AppCompatTextView) bindings[7],
        (AppCompatTextView) bindings[6],
        (AppCompatTextView) bindings[5]);

    // Clearing the tags removes the binding markers written into the layout once the views have
    // been found.
    this.closeButton.setTag(null);
    this.logoImage.setTag(null);
    this.mboundView2 = (android.view.View) bindings[2];
    this.mboundView2.setTag(null);
    this.container.setTag(null);
    this.titleView.setTag(null);
    this.nameView.setTag(null);
    this.footerView.setTag(null);
    this.buttonOne.setTag(null);
    this.buttonTwo.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    view.setTag(R.id.dataBinding, this);
    // listeners
    mCallback3 = new IndexedClickListener(this, 2);
    mCallback4 = new IndexedClickListener(this, 1);
    // Schedules the first full bind.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero bit means some view still shows stale data.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 0x10 instead of OR-ing still rebinds all groups, because every mask tested in
      // executeBindings includes 0x10.
      mDirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot is ignored and
    // reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelProfile((LiveData<Profile>) object, fieldId);
      case 1 :
        return onChangeViewModelBalance((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 2 :
        return onChangeViewModelName((LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  // a field id of 0 means the whole value changed
  private boolean onChangeViewModelProfile(LiveData<Profile> ViewModelProfile, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    return true;
  }
  private boolean onChangeViewModelBalance(androidx.lifecycle.MutableLiveData ViewModelBalance, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    return true;
  }
  private boolean onChangeViewModelName(LiveData<java.lang.String> ViewModelName, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    return true;
  }

  @Override
  public void setViewModel(final MenuViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    // id of the viewModel property
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change arriving during binding sets fresh bits
    // for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MenuViewModel viewModel = this.viewModel;
    java.lang.String carbonDioxideText = null;
    java.lang.String caloriesText = null;
    java.lang.String distanceText = null;
    java.lang.String balanceText = null;
    java.lang.String viewModelNameGet = null;
    Profile viewModelProfileGet = null;

    // 0x1f is any of the five bits. Each of the three inner masks adds the view-model bit and the
    // full-rebind bit to its own data bit, e.g. 0x19 is 0x1 plus 0x8 plus 0x10.
    if ((dirtyFlags & 0x1fL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {
        LiveData<Profile> viewModelProfile = null;
        java.lang.Integer viewModelProfileGetTotalDistanceInMeters = null;
        java.lang.Float viewModelProfileGetTotalCarbonDioxide = null;
        java.lang.Float viewModelProfileGetTotalCalories = null;

        if (viewModel != null) {
          // read ViewModel.profile
          viewModelProfile = viewModel.profile;
        }
        // Registering on each pass moves the observer from a previous view model's LiveData to the
        // current one, or drops it when that is null.
        updateLiveDataRegistration(0, viewModelProfile);

        if (viewModelProfile != null) {
          // read ViewModel.profile.get()
          viewModelProfileGet = viewModelProfile.getValue();
        }

        if (viewModelProfileGet != null) {
          // read ViewModel.profile.get().totalDistanceInMeters
          viewModelProfileGetTotalDistanceInMeters = viewModelProfileGet.getTotalDistanceInMeters();
          // read ViewModel.profile.get().totalCarbonDioxide
          viewModelProfileGetTotalCarbonDioxide = viewModelProfileGet.getTotalCarbonDioxide();
          // read ViewModel.profile.get().totalCalories
          viewModelProfileGetTotalCalories = viewModelProfileGet.getTotalCalories();
        }

        // A missing profile or distance unboxes to 0, so the distance then shows 0.0.
        int totalDistanceInMeters = ViewDataBinding.safeUnbox(viewModelProfileGetTotalDistanceInMeters);
        carbonDioxideText = this.footerView.getResources().getString(R.string.d_n_gr, viewModelProfileGetTotalCarbonDioxide);
        caloriesText = this.buttonOne.getResources().getString(R.string.d_n_kcals, viewModelProfileGetTotalCalories);
        // Metres become kilometres as a float; for example 2500 m gives 2.5.
        distanceText = this.buttonTwo.getResources().getString(R.string.d_n_km,
            java.lang.Float.valueOf(totalDistanceInMeters / 1000.0F));
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        LiveData viewModelBalance = null;
        UserBalanceModel viewModelBalanceGet = null;
        // Without a balance value, money and gift money stay 0 and currency stays null, and the
        // string is still formatted from them.
        float viewModelBalanceGetMoney = 0.0F;
        float viewModelBalanceGetGiftMoney = 0.0F;
        java.lang.String viewModelBalanceGetCurrency = null;

        if (viewModel != null) {
          // read ViewModel.balance
          viewModelBalance = viewModel.balance;
        }
        updateLiveDataRegistration(1, viewModelBalance);

        if (viewModelBalance != null) {
          // read ViewModel.balance.get()
          viewModelBalanceGet = (UserBalanceModel) viewModelBalance.getValue();
        }

        if (viewModelBalanceGet != null) {
          // read ViewModel.balance.get().giftMoney
          viewModelBalanceGetGiftMoney = viewModelBalanceGet.getGiftMoney();
          // read ViewModel.balance.get().currency
          viewModelBalanceGetCurrency = viewModelBalanceGet.getCurrency();
          // read ViewModel.balance.get().money
          viewModelBalanceGetMoney = viewModelBalanceGet.getMoney();
        }

        balanceText = this.titleView.getResources().getString(R.string.menu_list_balance,
            java.lang.Float.valueOf(viewModelBalanceGetMoney), viewModelBalanceGetCurrency,
            java.lang.Float.valueOf(viewModelBalanceGetGiftMoney));
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        LiveData<java.lang.String> viewModelName = null;
        if (viewModel != null) {
          // read ViewModel.name
          viewModelName = viewModel.name;
        }
        updateLiveDataRegistration(2, viewModelName);

        if (viewModelName != null) {
          // read ViewModel.name.get()
          viewModelNameGet = viewModelName.getValue();
        }
      }
    }
    // Listeners are attached only on a full rebind, since they never depend on the view model.
    if ((dirtyFlags & 0x10L) != 0) {
      this.closeButton.setOnClickListener(mCallback3);
      this.mboundView2.setOnClickListener(mCallback4);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // The placeholder drawable is passed along with the profile, which is null when no profile
      // value exists.
      ProfileImageLoader.loadAvatar(this.logoImage,
          AppCompatResources.getDrawable(this.logoImage.getContext(), R.drawable.ic_profile_avatar_placeholder),
          viewModelProfileGet);
      TextViewBindingAdapter.setText(this.footerView, carbonDioxideText);
      TextViewBindingAdapter.setText(this.buttonOne, caloriesText);
      TextViewBindingAdapter.setText(this.buttonTwo, distanceText);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      TextViewBindingAdapter.setText(this.titleView, balanceText);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      TextViewBindingAdapter.setText(this.nameView, viewModelNameGet);
    }
  }

  @Override
  public final void onItemClick(int sourceView, android.view.View callbackArg_0) {
    // The view model is read once, so the null check and the call use the same instance.
    final MenuViewModel viewModel = this.viewModel;
    // viewModel != null
    final boolean viewModelJavaLangObjectNull = viewModel != null;

    switch(sourceView) {
      // Index 1 comes from mCallback4, the listener on mboundView2.
      case 1: {
        // viewModel != null
        if (viewModelJavaLangObjectNull) {
          SubscriptionMapper.trigger(viewModel.balanceEvents);
        }
        break;
      }
      // Index 2 comes from mCallback3, the close button's listener.
      case 2: {
        // viewModel != null
        if (viewModelJavaLangObjectNull) {
          SubscriptionMapper.trigger(viewModel.promotionsEvents);
        }
        break;
      }
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false, so the caller knows
        // it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((MenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
