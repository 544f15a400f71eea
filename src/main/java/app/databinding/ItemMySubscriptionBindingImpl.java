/*
 * Binds one subscription list item. The title and feature texts come from the handler's formatters
 * applied to the subscription, and the icon comes from the subscription's vehicle type through
 * SubscriptionMapper.setVehicleTypeIcon. setHandler and setSubscription each record their value,
 * set their own dirty bit and request a rebind. executeBindings copies and clears the bits under a
 * lock on this and updates only the views those bits affect.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.subscriptions.SubscriptionHandler;
import app.ui.dialog.SubscriptionMapper;
import by.solrivo.domain.models.SubscriptionModel;
import by.solrivo.domain.models.VehicleType;
import ua.com.bikenow.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public class ItemMySubscriptionBindingImpl extends SubscriptionBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // 0x1: handler, 0x2: subscription, 0x4: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sViewsWithIds.put(R.id.tvRideCountTitle, 4);
    sViewsWithIds.put(R.id.tvRideCount, 5);
    sViewsWithIds.put(R.id.tvRideTime, 6);
    sViewsWithIds.put(R.id.tvDuration, 7);
  }

  public ItemMySubscriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 8 is the number of slots mapBindings fills, indices 0 to 7. sViewsWithIds supplies slots 4
    // to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ItemMySubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6],
        (AppCompatTextView) bindings[1], (ImageView) bindings[2]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    this.featureText.setTag(null);
    this.titleText.setTag(null);
    this.iconView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
  public void setSubscription(SubscriptionModel Subscription) {
    this.mSubscription = Subscription;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  @Override
  public void setHandler(SubscriptionHandler Handler) {
    this.mHandler = Handler;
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    SubscriptionHandler handler = mHandler;
    SubscriptionModel subscription = mSubscription;
    String handlerSubtitle = null;
    String handlerTitle;
    VehicleType subscriptionVehicleType;

    // 0x7 covers the handler, subscription and full-rebind bits. So a change to either variable
    // recomputes both texts.
    if ((dirtyFlags & 0x7L) != 0) {
        if (handler != null) {
            // checkNotNullParameter throws if subscription is null. Whenever a handler is set, the
            // subscription must be set before the pending pass runs.
            Intrinsics.checkNotNullParameter(subscription, "subscriptionModel");
            handlerTitle = handler.titleFormatter.getSubscriptionTitle(subscription);
            handlerSubtitle = handler.cityFormatter.resolveCityName(subscription.getCityId(), subscription.getCityName());
        } else {
            handlerSubtitle = null;
            handlerTitle = null;
        }
        // The vehicle type is read only when the subscription bit or the full-rebind bit is set.
        // Example: after setHandler alone, the flags are 0x1, so 0x1 & 0x6 is 0 and the icon is
        // left as it was.
        subscriptionVehicleType = (dirtyFlags & 0x6L) != 0 && subscription != null ? subscription.getVehicleType() : null;
    } else {
        subscriptionVehicleType = null;
        handlerTitle = null;
    }
    if ((dirtyFlags & 0x7L) != 0) {
        TextViewBindingAdapter.setText(this.featureText, handlerSubtitle);
        TextViewBindingAdapter.setText(this.titleText, handlerTitle);
    }
    // The icon is skipped on a handler-only change, because the vehicle type depends only on the
    // subscription.
    if ((dirtyFlags & 0x6L) != 0) {
        SubscriptionMapper.setVehicleTypeIcon(this.iconView, subscriptionVehicleType);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.subscription == variableId) {
            setSubscription((SubscriptionModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((SubscriptionHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
