/*
 * Binds a ride-control screen to a RideViewModel: it enables the action button only once the
 * current ride has loaded, shows the bicycle view only for bicycle and e-bicycle rides, and turns
 * two layout clicks into coroutines on the view model. The ride-model LiveData is observed as
 * local field 0. Its changes set bit 0x1, a new view model sets 0x2 and a full invalidation sets
 * 0x4. executeBindings takes and clears these bits under the lock and recomputes both view states
 * for any of them. It attaches the click listeners only on a full pass.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import app.ride.RideViewModel;
import app.ride.ToggleGearCoroutine;
import app.ride.ToggleLightAltCoroutine;
import app.ride.ToggleLightCoroutine;
import ua.com.bikenow.R;

import by.solrivo.domain.models.LoadingStatus;
import by.solrivo.domain.models.RideModel;
import by.solrivo.domain.models.VehicleModel;
import by.solrivo.domain.models.VehicleType;
import by.solrivo.ui.views.CountDownTimerView;

/**
 * Click callback shared by two IndexedClickListener instances; onItemClick sends index 1 to the
 * gear toggle and index 2 to the light toggle.
 */
public class RideControlBinding extends TimerScreenBinding implements IndexedClickListener.ClickCallback {
    public static final SparseIntArray viewsWithIds;
    public final FrameLayout pauseLayout;
    public final FrameLayout finishLayout;
    public final View.OnClickListener pauseClickListener;
    public final View.OnClickListener actionClickListener;
    /**
     * Pending-change bits. Outside the constructor they are written only inside synchronized
     * (this), so a bit set during a pass is either taken by it or kept for the next one.
     */
    public long mDirtyFlags;

    public RideControlBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the inflated views into 35 slots with no included layouts. viewsWithIds fills slots
        // 5 to 34 by view id, and the lower slots come from the layout's tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, null, viewsWithIds));
    }

    private RideControlBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Every mapped view except pauseLayout (slot 2) and finishLayout (slot 3) is handed to the
        // base binding.
        super(bindingComponent, root, 1,
                (AppCompatButton) objects[23],
                (AppCompatButton) objects[20],
                (AppCompatButton) objects[18],
                (AppCompatButton) objects[1],
                (AppCompatButton) objects[17],
                (AppCompatButton) objects[21],
                (AppCompatButton) objects[22],
                (FrameLayout) objects[30],
                (ImageButton) objects[24],
                (AppCompatImageView) objects[5],
                (ImageView) objects[11],
                (LinearLayout) objects[25],
                (LinearLayout) objects[32],
                (ProgressBar) objects[8],
                (LinearLayout) objects[7],
                (MotionLayout) objects[0],
                (AppCompatTextView) objects[16],
                (AppCompatTextView) objects[15],
                (CountDownTimerView) objects[14],
                (AppCompatTextView) objects[13],
                (AppCompatTextView) objects[10],
                (TextView) objects[27],
                (TextView) objects[29],
                (AppCompatTextView) objects[4],
                (AppCompatTextView) objects[19],
                (AppCompatTextView) objects[33],
                (AppCompatTextView) objects[9],
                (AppCompatTextView) objects[31],
                (TextView) objects[6],
                (LinearLayout) objects[34],
                (View) objects[12],
                (View) objects[26],
                (View) objects[28]
        );
        this.mDirtyFlags = -1;
        actionButton.setTag(null);
        pauseLayout = (FrameLayout) objects[2];
        pauseLayout.setTag(null);
        finishLayout = (FrameLayout) objects[3];
        finishLayout.setTag(null);
        motionLayout.setTag(null);
        bicycleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // executeBindings puts index 1 on pauseLayout and index 2 on finishLayout. A press on
        // pauseLayout therefore toggles the gear, and a press on finishLayout toggles the light.
        pauseClickListener = new IndexedClickListener(this, 1);
        actionClickListener = new IndexedClickListener(this, 2);
        // Replaces the -1 above with the full-pass bit 0x4 and schedules the first pass.
        invalidateAll();
    }

    /**
     * The second parameter is the changed property id, not the dirty bits. Only id 0 marks 0x1.
     * The field is reached through this.mDirtyFlags because the parameter shadows it.
     */
    private boolean onChangeViewModelRideModelSource(MutableLiveData<RideModel> viewModelRideModelSource, int mDirtyFlags) {
        if (mDirtyFlags == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags = 0;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RideModel value = null;
        int visibility = 0;
        boolean isLoaded = false;
        boolean bike = false;
        LoadingStatus loadingStatus = null;
        // Any of the three bits refreshes both the action-button state and the bicycle-view
        // visibility, since both come from the same ride value.
        if ((mDirtyFlags & 0x7) != 0) {
            LiveData<RideModel> rideModelSource = null;
            if (viewModel != null) {
                rideModelSource = viewModel.rideModelSource;
            }
            // Observing the current view model's LiveData at field 0 keeps change callbacks
            // pointed at the right source after the view model is swapped; a null source drops the
            // observer.
            updateLiveDataRegistration(0, rideModelSource);
            if (rideModelSource != null) {
                value = rideModelSource.getValue();
            }
            if ((mDirtyFlags & 0x7) != 0) {
                if (viewModel != null) {
                    // bicycles and e-bicycles only
                    final VehicleModel bike2 = (value != null) ? value.getBike() : null;
                    final VehicleType type = (bike2 != null) ? bike2.getType() : null;
                    // Vehicle types are compared as singleton objects. Bicycle is tried first and
                    // EBicycle only if that fails; any other type, or a null ride or bike, leaves
                    // bike false.
                    bike = Intrinsics.areEqual(type, VehicleType.Bicycle.INSTANCE);
                    if (!bike) {
                        bike = Intrinsics.areEqual(type, VehicleType.EBicycle.INSTANCE);
                    }
                    if ((mDirtyFlags & 0x7) != 0) {
                        if (bike) {
                            mDirtyFlags |= 0x10;
                        } else {
                            mDirtyFlags |= 0x8;
                        }
                    }
                }
            }
            if (value != null) {
                loadingStatus = value.getLoadingStatus();
            }
            // Example: a ride whose bike type is EBicycle gives bike true and VISIBLE, while a
            // null ride value gives GONE.
            visibility = (bike ? View.VISIBLE : View.GONE);
        }
        if ((mDirtyFlags & 0x7) != 0) {
            Intrinsics.checkNotNullParameter(actionButton, "<this>");
            // The action button is enabled only for LoadingStatus.Loaded. A null status or any
            // other status leaves isLoaded false and disables it.
            if (loadingStatus != null) {
                isLoaded = Intrinsics.areEqual(loadingStatus, LoadingStatus.Loaded.INSTANCE);
            }
            actionButton.setEnabled(isLoaded);
            bicycleView.setVisibility(visibility);
        }
        // Listeners are attached only on a full pass (0x4).
        if ((mDirtyFlags & 0x4) != 0) {
            pauseLayout.setOnClickListener(pauseClickListener);
            finishLayout.setOnClickListener(actionClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings here, so only this binding's own bits count.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any pending bits, but 0x4 alone still enters every block in
            // executeBindings.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelRideModelSource((MutableLiveData<RideModel>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setViewModel(RideViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public final void onItemClick(int n, View view) {
        // Indices other than 1 and 2 do nothing.
        if (n != 1) {
            if (n == 2) {
                // The local copy gives the coroutine lambda a fixed view model.
                RideViewModel viewModel = this.viewModel;
                if (viewModel == null) {
                    return;
                }
                // Only a lightsOn value of exactly true picks toggleLightCoroutine; false or null
                // picks toggleLightAltCoroutine. Each click launches a fresh coroutine in the view
                // model's scope.
                if (Intrinsics.areEqual(viewModel.lightsOn.getValue(), true)) {
                    kotlinx.coroutines.BuildersKt.launch(CommonUtils.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ToggleLightCoroutine.toggleLightCoroutine(viewModel, continuation));
                } else {
                    kotlinx.coroutines.BuildersKt.launch(CommonUtils.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ToggleLightAltCoroutine.toggleLightAltCoroutine(viewModel, continuation));
                }
            }
        } else {
            RideViewModel viewModel2 = this.viewModel;
            if (viewModel2 == null) {
                return;
            }
            // The gear toggle needs both a current gear and a ride model. The click is ignored if
            // there is no view model or either LiveData holds null.
            Integer value = viewModel2.gear.getValue();
            if (value == null) {
                return;
            }
            RideModel value2 = viewModel2.rideModelSource.getValue();
            if (value2 == null) {
                return;
            }
            // Gear and ride model are read at click time and handed to toggleGearCoroutine, so
            // later LiveData updates do not change this coroutine's inputs.
            kotlinx.coroutines.BuildersKt.launch(CommonUtils.getViewModelScope(viewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ToggleGearCoroutine.toggleGearCoroutine(value, viewModel2, value2, continuation));
        }
    }

    static {
        (viewsWithIds = new SparseIntArray()).put(R.id.ivPauseIndicator, 5);
        // Together with ivPauseIndicator in slot 5, these ids fill slots 6 to 34 in order,
        // matching the casts in the constructor.
        RideControlBinding.viewsWithIds.put(R.id.tvVehicleId, 6);
        RideControlBinding.viewsWithIds.put(R.id.powerContainer, 7);
        RideControlBinding.viewsWithIds.put(R.id.pbVehiclePower, 8);
        RideControlBinding.viewsWithIds.put(R.id.tvPower, 9);
        RideControlBinding.viewsWithIds.put(R.id.tvEstimatedDistance, 10);
        RideControlBinding.viewsWithIds.put(R.id.ivWheel, 11);
        RideControlBinding.viewsWithIds.put(R.id.vSeparator, 12);
        RideControlBinding.viewsWithIds.put(R.id.tvDurationTitle, 13);
        RideControlBinding.viewsWithIds.put(R.id.tvDuration, 14);
        RideControlBinding.viewsWithIds.put(R.id.tvCostTitle, 15);
        RideControlBinding.viewsWithIds.put(R.id.tvCost, 16);
        RideControlBinding.viewsWithIds.put(R.id.btnPause, 17);
        RideControlBinding.viewsWithIds.put(R.id.btnFinishRide, 18);
        RideControlBinding.viewsWithIds.put(R.id.tvPauseCost, 19);
        RideControlBinding.viewsWithIds.put(R.id.btnContinueRide, 20);
        RideControlBinding.viewsWithIds.put(R.id.btnPayRides, 21);
        RideControlBinding.viewsWithIds.put(R.id.btnTakeRidePicture, 22);
        RideControlBinding.viewsWithIds.put(R.id.btnCancelInPauseOnLock, 23);
        RideControlBinding.viewsWithIds.put(R.id.ibSignal, 24);
        RideControlBinding.viewsWithIds.put(R.id.kickScooterControl, 25);
        RideControlBinding.viewsWithIds.put(R.id.vSeparator2, 26);
        RideControlBinding.viewsWithIds.put(R.id.tvGear, 27);
        RideControlBinding.viewsWithIds.put(R.id.vSeparator3, 28);
        RideControlBinding.viewsWithIds.put(R.id.tvLightMode, 29);
        RideControlBinding.viewsWithIds.put(R.id.containerBooked, 30);
        RideControlBinding.viewsWithIds.put(R.id.tvRideInfo, 31);
        RideControlBinding.viewsWithIds.put(R.id.pauseOnLockDesc, 32);
        RideControlBinding.viewsWithIds.put(R.id.tvPauseOnLockDesc, 33);
        RideControlBinding.viewsWithIds.put(R.id.unlockingDesc, 34);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((RideViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
