/*
 * Binds a ride-summary and parking-photo screen, laid out by CameraScreenBinding, to a
 * RideDetailsViewModel held in camera. It fills the price, duration and pause texts, chooses which
 * of them are visible from hasPauses, and sends clicks on flashButton to onItemClick. Bit 1 of
 * dirtyFlags marks a new view model and bit 2 a full invalidation. executeBindings reads and
 * clears the flags, reformats all texts when either bit is set, and attaches the listener only on
 * bit 2. Nothing is observed, so changes inside the view model show only after setCamera or
 * invalidateAll.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.SubscriptionMapper;
import ui.finishride.RideDetailsViewModel;

import by.solrivo.domain.models.RideModel;

import com.otaliastudios.cameraview.CameraView;

import ua.com.bikenow.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ParkingPhotoBinding extends CameraScreenBinding implements IndexedClickListener.ClickCallback {
    /**
     * Ids of views without binding expressions, mapped to slots 6 to 20; slots 0 to 5 are the root
     * and the views found by their binding tags.
     */
    public static final SparseIntArray viewIdIndexes;
    public long dirtyFlags;
    public final View.OnClickListener clickListener;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.titleContainer, 6);
        viewIdIndexes.put(R.id.tvTitle, 7);
        viewIdIndexes.put(R.id.scrollContainer, 8);
        viewIdIndexes.put(R.id.contentLayout, 9);
        viewIdIndexes.put(R.id.ivRideRoad, 10);
        viewIdIndexes.put(R.id.vSeparator, 11);
        viewIdIndexes.put(R.id.tvDurationTitle, 12);
        viewIdIndexes.put(R.id.tvCostTitle, 13);
        viewIdIndexes.put(R.id.parkingPhotoContainer, 14);
        viewIdIndexes.put(R.id.ivPhotoProgress, 15);
        viewIdIndexes.put(R.id.camera, 16);
        viewIdIndexes.put(R.id.ivParking, 17);
        viewIdIndexes.put(R.id.btnTakePicture, 18);
        viewIdIndexes.put(R.id.btnCancel, 19);
        viewIdIndexes.put(R.id.btnAccept, 20);
    }

    public ParkingPhotoBinding(DataBindingComponent bindingComponent, View view) {
        // 21 slots cover indexes 0 to 20.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, null, viewIdIndexes));
    }

    // Takes the views found by a single mapBindings pass.
    private ParkingPhotoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast element goes to the CameraScreenBinding parameter at the same position; the 0
        // reserves no observer slots, matching onFieldChange returning false.
        super(bindingComponent, view, 0, (AppCompatButton) bindings[20], (AppCompatButton) bindings[19], (AppCompatButton) bindings[18], (CameraView) bindings[16], (MotionLayout) bindings[9], (AppCompatImageButton) bindings[1], (AppCompatImageView) bindings[17], (ImageView) bindings[15], (AppCompatImageView) bindings[10], (CardView) bindings[14], (NestedScrollView) bindings[8], (RelativeLayout) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[12], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[7], (View) bindings[11]);
        this.dirtyFlags = -1;
        this.flashButton.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.bodyText.setTag((Object) null);
        this.footerText.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // onItemClick does not read its index, so this single listener handles every click on the
        // view it is attached to.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone covers both the text pass (mask 3) and the listener wiring (mask 2) in
            // executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // app.databinding.CameraScreenBinding
    public void setCamera(RideDetailsViewModel rideDetailsViewModel) {
        // Setting null here empties the duration and currency and shows a cost of 0.0 on the next
        // rebind.
        this.camera = rideDetailsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override // app.ui.callbacks.IndexedClickListener.ClickCallback
    public final void onItemClick(int i, View view) {
        RideDetailsViewModel rideDetailsViewModel = this.camera;
        boolean z = true;
        if (rideDetailsViewModel == null) {
            z = false;
        }
        if (z) {
            // With no view model set, the click is dropped; otherwise takePictureEvent is passed
            // to SubscriptionMapper.trigger.
            SubscriptionMapper.trigger(rideDetailsViewModel.takePictureEvent);
        }
    }

    @Override
    public void executeBindings() {
        String str;
        int i;
        int i2;
        String str2;
        String str3;
        float f;
        long j;
        long j2;
        boolean z;
        RideModel rideModel;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RideDetailsViewModel rideDetailsViewModel = this.camera;
        String str4 = null;
        if ((j & 3) != 0) {
            if (rideDetailsViewModel != null) {
                z = rideDetailsViewModel.hasPauses;
                str4 = rideDetailsViewModel.durationText;
                rideModel = rideDetailsViewModel.ride;
                str = rideDetailsViewModel.pauseText;
            } else {
                str = null;
                rideModel = null;
                z = false;
            }
            if ((j & 3) != 0) {
                if (z) {
                    j |= 8;
                    j2 = 32;
                } else {
                    j |= 4;
                    j2 = 16;
                }
                j |= j2;
            }
            int i3 = 4;
            // Visibility values are View constants, 0 VISIBLE and 4 INVISIBLE. With hasPauses
            // true, i4 is 0 and i3 is 4, so the subtitle and footer show and the body hides; with
            // false, the three swap.
            int i4 = z ? 0 : 4;
            if (!z) {
                i3 = 0;
            }
            // The pause text is formatted into total_pause_template here, so footerText receives
            // the formatted string, not the raw pauseText.
            String string = this.footerText.getResources().getString(R.string.total_pause_template, new Object[]{str});
            if (rideModel != null) {
                str3 = rideModel.getCurrency();
                f = rideModel.getTotalRideCost();
            } else {
                str3 = null;
                // Without a ride, the price falls back to a cost of 0.0 and a null currency.
                f = 0.0f;
            }
            // price_template2 gets the cost as a Float first and the currency second, so the
            // resource's format arguments must follow that order.
            str2 = this.titleText.getResources().getString(R.string.price_template2, new Object[]{Float.valueOf(f), str3});
            str = string;
            i2 = i4;
            i = i3;
        } else {
            // Placeholders only: when (j & 3) is zero, no view update below reads them.
            i2 = 0;
            i = 0;
            str2 = null;
            str = null;
        }
        if ((j & 2) != 0) {
            this.flashButton.setOnClickListener(this.clickListener);
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, str2);
            // subtitleText and bodyText both show durationText; hasPauses decides which of the two
            // is visible.
            TextViewBindingAdapter.setText(this.subtitleText, str4);
            this.subtitleText.setVisibility(i2);
            TextViewBindingAdapter.setText(this.bodyText, str4);
            this.bodyText.setVisibility(i);
            TextViewBindingAdapter.setText(this.footerText, str);
            this.footerText.setVisibility(i2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.camera == variableId) {
            setCamera((RideDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
