/*
 * Binds a payment-cards screen to a PaymentCardsViewModel. The banner and isBannerVisible LiveData
 * values drive the header card's image and its visibility. The add button, the content layout and
 * the header card forward taps to onItemClick under indexes 1, 2 and 3, which push events into the
 * view model's streams. Changes set bits in mDirtyFlags, and executeBindings applies only the
 * views whose masks have bits pending.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.CommonUtils;
import app.ui.dialog.ImageBindingAdapters;
import app.ui.dialog.SubscriptionMapper;
import by.solrivo.data.local.db.entites.BannerModel;
import ui.paymentcards.PaymentCardsViewModel;
import ua.com.bikenow.R;

public class PaymentCardsBinding extends RefreshListBinding implements IndexedClickListener.ClickCallback {
    /**
     * Maps the ids of views found by id to slots 5–13 of the 14-slot array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Kept on this class, taken from slot 4 in the constructor, because the image view is not
     * among the views passed to the superclass.
     */
    public final AppCompatImageView iconView;
    /**
     * Bit 1 is banner, bit 2 is isBannerVisible, bit 4 is a new view model, and bit 8 is a full
     * rebind.
     */
    public long mDirtyFlags;
    public final View.OnClickListener onFirstClickListener;
    public final View.OnClickListener onSecondClickListener;
    public final View.OnClickListener onThirdClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.titleContainer, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.rvPaymentCards, 8);
        sViewsWithIds.put(R.id.imageView, 9);
        sViewsWithIds.put(R.id.textView, 10);
        sViewsWithIds.put(R.id.textViewInfo, 11);
        sViewsWithIds.put(R.id.imageViewI, 12);
        sViewsWithIds.put(R.id.textViewI, 13);
    }

    public PaymentCardsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view));
    }

    private PaymentCardsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 2, (ConstraintLayout) bindings[2], (CardView) bindings[3], (AppCompatImageButton) bindings[1], (ImageView) bindings[9], (ImageView) bindings[12], (SwipeRefreshLayout) bindings[7], (ConstraintLayout) bindings[0], (RecyclerView) bindings[8], (TextView) bindings[10], (TextView) bindings[13], (LinearLayout) bindings[11], (ConstraintLayout) bindings[5], (TextView) bindings[6]);
        // invalidateAll below replaces this value with 8 before any pass runs.
        this.mDirtyFlags = -1L;
        this.contentLayout.setTag(null);
        this.headerCard.setTag(null);
        this.addButton.setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[4];
        this.iconView = appCompatImageView;
        appCompatImageView.setTag(null);
        this.emptyLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Index 1 is used by the add button, index 2 by the content layout and index 3 by the
        // header card, as wired in executeBindings.
        this.onFirstClickListener = new IndexedClickListener(this, 1);
        this.onSecondClickListener = new IndexedClickListener(this, 2);
        this.onThirdClickListener = new IndexedClickListener(this, 3);
        invalidateAll();
    }

    private static Object[] mapBindings(DataBindingComponent bindingComponent, View view) {
        return ViewDataBinding.mapBindings(bindingComponent, view, 14, null, sViewsWithIds);
    }

    @Override // app.ui.callbacks.IndexedClickListener.ClickCallback
    public final void onItemClick(int i, View view) {
        PaymentCardsViewModel paymentCardsViewModel;
        // Index 1 emits on uiStateEvents and index 2 on messageEvents. Index 3 first offers the
        // current banner to bannerEvents, then marks it viewed (setBannerViewed). With no
        // view model, no banner LiveData or a null banner value, the tap does nothing.
        if (i != 1) {
            if (i != 2) {
                if (i == 3 && (paymentCardsViewModel = this.viewModel) != null) {
                    LiveData<BannerModel> liveData = paymentCardsViewModel.banner;
                    if ((liveData != null ? 1 : 0) != 0) {
                        BannerModel banner = liveData.getValue();
                        if (banner != null) {
                            SubscriptionMapper.send(paymentCardsViewModel.bannerEvents, banner);
                            paymentCardsViewModel.setBannerViewed(banner);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            PaymentCardsViewModel paymentCardsViewModel2 = this.viewModel;
            if ((paymentCardsViewModel2 != null ? 1 : 0) != 0) {
                SubscriptionMapper.trigger(paymentCardsViewModel2.messageEvents);
                return;
            }
            return;
        }
        PaymentCardsViewModel paymentCardsViewModel3 = this.viewModel;
        if ((paymentCardsViewModel3 != null ? 1 : 0) != 0) {
            SubscriptionMapper.trigger(paymentCardsViewModel3.uiStateEvents);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        // The bits are taken and cleared under the lock, so changes arriving mid-pass are kept for
        // the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PaymentCardsViewModel paymentCardsViewModel = this.viewModel;
        int visibility = 0;
        String str = null;
        if ((j & 15) != 0) {
            // Mask 13 (banner, view model or full rebind) reads the banner's imageUrl. The value
            // stays null if there is no view model, no LiveData or no banner.
            if ((j & 13) != 0) {
                LiveData<BannerModel> liveData = paymentCardsViewModel != null ? paymentCardsViewModel.banner : null;
                updateLiveDataRegistration(0, liveData);
                BannerModel banner = liveData != null ? liveData.getValue() : null;
                if (banner != null) {
                    str = banner.imageUrl;
                }
            }
            long j2 = j & 14;
            if (j2 != 0) {
                LiveData<Boolean> liveData2 = paymentCardsViewModel != null ? paymentCardsViewModel.isBannerVisible : null;
                updateLiveDataRegistration(1, liveData2);
                // A null or missing value unboxes to false, which hides the card. Here visibility
                // 8 is View.GONE and 0 is View.VISIBLE. For example, true gives 0 and the card
                // shows; null gives 8 and the card hides.
                boolean z = ViewDataBinding.safeUnbox(liveData2 != null ? liveData2.getValue() : null);
                if (j2 != 0) {
                    j |= z ? 32 : 16;
                }
                if (!z) {
                    visibility = 8;
                }
            }
        }
        // Click listeners are attached only on a full rebind, because they do not depend on the
        // view model.
        if ((j & 8) != 0) {
            this.contentLayout.setOnClickListener(this.onSecondClickListener);
            this.headerCard.setOnClickListener(this.onThirdClickListener);
            this.addButton.setOnClickListener(this.onFirstClickListener);
        }
        if ((j & 14) != 0) {
            this.headerCard.setVisibility(visibility);
        }
        if ((j & 13) != 0) {
            // Receives a null URL whenever there is no banner.
            ImageBindingAdapters.loadImage(this.iconView, str);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only registrations 0 (banner) and 1 (isBannerVisible) exist. A whole-value change (field
        // id 0) sets bit 1 or bit 2 and requests a rebind; anything else returns false.
        if (i != 0) {
            if (i == 1) {
                LiveData liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            return false;
        }
        LiveData liveData2 = (LiveData) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 8; every mask tested in executeBindings includes bit
            // 8.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // app.databinding.RefreshListBinding
    public void setViewModel(PaymentCardsViewModel paymentCardsViewModel) {
        this.viewModel = paymentCardsViewModel;
        synchronized (this) {
            // Bit 4 forces the banner and visibility reads against the new instance and moves both
            // LiveData registrations to it.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than viewModel.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PaymentCardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
