/*
 * Binds the ride-rating dialog to RideRatingViewModel. setViewModel, invalidateAll and changes of
 * hasRating set bits in dirtyFlags and request a rebind; executeBindings takes and clears them and
 * updates only what they cover. hasRating enables submitButton, and the view model's ride and
 * starsListener set the vehicle image and the stars' selection listener. A closeButton click goes
 * through IndexedClickListener to onItemClick, which triggers mutableStars. Bit layout: 0x1
 * hasRating value, 0x2 view model replaced, 0x4 full invalidation.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ride.rating.RideRatingViewModel;
import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.SubscriptionMapper;
import app.ui.images.StarRatingCallback;
import by.solrivo.domain.models.RideModel;
import by.solrivo.domain.models.VehicleModel;
import by.solrivo.ui.views.StarsView;
import ua.com.bikenow.R;
import kotlin.jvm.internal.Intrinsics;

public class RideRatingBindingImpl extends RideRatingBinding implements IndexedClickListener.ClickCallback {

    /**
     * Slots 5 to 8 hold views without binding expressions; slot 8 becomes skipButton and slot 7
     * commentInput in the super constructor call.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.titleContainer, 5);
        VIEW_ID_MAP.put(R.id.tvTitle, 6);
        VIEW_ID_MAP.put(R.id.etBadRateDesc, 7);
        VIEW_ID_MAP.put(R.id.btnSkip, 8);
    }


    public long dirtyFlags = -1L;

    public final View.OnClickListener clickListener;

    public RideRatingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: indexes 0 to 4 are the bound views and 5 to 8 come from VIEW_ID_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                null, VIEW_ID_MAP));
    }

    private RideRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the hasRating LiveData in slot 0.
        super(bindingComponent, root, 1,
                (AppCompatButton) bindings[8], (AppCompatButton) bindings[4],
                (AppCompatEditText) bindings[7], (AppCompatImageButton) bindings[1],
                (ImageView) bindings[2], (ConstraintLayout) bindings[0], (StarsView) bindings[3],
                (RelativeLayout) bindings[5], (TextView) bindings[6]);

        this.submitButton.setTag(null);
        this.closeButton.setTag(null);
        this.rideImage.setTag(null);
        this.contentLayout.setTag(null);
        this.ratingStars.setTag(null);


        root.setTag(R.id.dataBinding, this);

        // Attached to closeButton in executeBindings; index 1 reaches onItemClick as position,
        // which is ignored.
        clickListener = new IndexedClickListener(this, 1);

        // Sets 0x4 so the first pass attaches the close listener and reads every view-model value.
        invalidateAll();
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change during the pass sets new bits for
            // another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        RideRatingViewModel viewModel = this.viewModel;

        LiveData<Boolean> objSkip = null;
        boolean skipDripBtn = false;


        RideModel objRide = null;
        VehicleModel vmBike = null;
        StarsView.StarSelectionListener acStars = null;

        // Any bit re-reads and re-registers hasRating; ride and starsListener are read only for
        // 0x2 or 0x4. Example: a hasRating change alone gives 0x1, so only submitButton is updated
        // and the image and stars block is skipped.
        boolean boolvMBinding = ((dirtyFlags & 0x7L) != 0L);
        if (boolvMBinding) {
            boolean btnSkip = ((dirtyFlags & 0x6L) != 0L);
            objSkip = (viewModel != null) ? viewModel.hasRating : null;
            updateLiveDataRegistration(0, objSkip);

            // A null LiveData or null value unboxes to false.
            skipDripBtn = safeUnbox((objSkip != null) ? objSkip.getValue() : null);
            if (btnSkip) {
                objRide = (viewModel != null) ? viewModel.ride : null;
                acStars = (viewModel != null) ? viewModel.starsListener : null;
            }
            // A null ride leaves vmBike null, and that null is passed on to setVehicleImage.
            if (objRide != null) {
                vmBike = objRide.getBike();
            }
        }
        // A null hasRating or a null value gives false, which disables submitButton.
        if ((dirtyFlags & 0x7L) != 0L) {
            this.submitButton.setEnabled(skipDripBtn);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            this.closeButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            SubscriptionMapper.setVehicleImage(this.rideImage, vmBike);

            StarsView $this$setStarSelectedListener = this.ratingStars;
            StarsView.StarSelectionListener listener = acStars;
            // These checks throw when acStars is null, so any pass with bit 0x2 or 0x4 needs a
            // view model whose starsListener is not null.
            Intrinsics.checkNotNullParameter($this$setStarSelectedListener, "<this>");
            Intrinsics.checkNotNullParameter(listener, "listener");
            // Each such pass installs a new StarRatingCallback wrapper around the current
            // listener.
            $this$setStarSelectedListener.setOnSelectedListener(new StarRatingCallback(listener));
        }
    }

    @Override
    public boolean onFieldChange(int pos, Object object, int i) {
        boolean changed = false;
        switch (pos) {
            case 0: {
                LiveData<Boolean> bBatteryString = (LiveData<Boolean>) object;
                if (i == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    changed = true;
                }
                return changed;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4, which every mask in executeBindings still matches.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(RideRatingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read hasRating, ride and starsListener from the new
            // model.
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }


    @Override
    public void onItemClick(int position, View v) {
        RideRatingViewModel vModel = this.viewModel;
        boolean sendRating = (vModel != null) ? true : false;
        if (sendRating) {
            SubscriptionMapper.trigger(vModel.mutableStars);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RideRatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
