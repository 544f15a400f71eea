/*
 * One observer class serves several of the map screen's LiveData streams, and caseId chooses how
 * onChanged treats the value. Id 0 refreshes the ride pager from a list of pager items, and 1
 * opens the parking rules dialog for a vehicle type. Id 2 starts or stops the location tracking
 * service from the list of rides, and any other id drives the vehicle detail panel from a
 * reservation prompt state. Each branch casts value to the type its stream carries, so an instance
 * must only observe the stream matching its id.
 */
package map;

import android.content.Intent;
import android.os.Build;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import app.ride.RideViewPagerAdapter;
import app.ride.RideViewPagerDiffCallback;
import app.ui.dialog.BundleUtils;
import app.ui.dialog.ImageBindingAdapters;
import app.ui.parking.ParkingRulesDialog;
import by.solrivo.domain.models.RideModel;
import by.solrivo.domain.models.VehicleType;
import by.solrivo.services.LocationTrackerService;
import by.solrivo.ui.screens.map.MapActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ua.com.bikenow.R;

public final class MapObserver3 implements Observer {
    // Selects which of the map screen's observed values this instance handles.
    public final int caseId;

    public MapObserver3(MapActivity activity, int caseId) {
      this.caseId = caseId;
      this.activity = activity;
    }

    public final MapActivity activity;

    @Override
    public final void onChanged(Object value) {
    switch(caseId) {
      case 0: {
        MapActivity activity = this.activity;
        List ridesViewPagerItems = (List)value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        RideViewPagerAdapter adapter = activity.getVehicleTypeAdapter();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ridesViewPagerItems, "ridesViewPagerItems");
        Objects.requireNonNull(adapter);
        // The diff is taken while adapter.items still holds the old rows. Updates are dispatched
        // only after the list is swapped, so the adapter reads the new rows when it is notified.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new RideViewPagerDiffCallback(adapter.items, ridesViewPagerItems));
        adapter.items.clear();
        adapter.items.addAll(ridesViewPagerItems);
        diffResult.dispatchUpdatesTo(adapter);
        return;
      } 
      case 1: {
        MapActivity activity = this.activity;
        VehicleType it = (VehicleType)value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
        ParkingRulesDialog prRulesDialog = new ParkingRulesDialog();
        // The vehicle type reaches the dialog through its arguments under the key "VEHICLE_TYPE".
        prRulesDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("VEHICLE_TYPE", it)));
        // The activity keeps the dialog in its polygonHelper field before showing it.
        activity.polygonHelper = prRulesDialog;
        // The dialog class's canonical name serves as the fragment tag.
        prRulesDialog.show(activity.getSupportFragmentManager(), ParkingRulesDialog.class.getCanonicalName());
        return;
      } 
      case 2: {
        MapActivity activity = this.activity;
        List rides = (List)value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null list counts as empty: with no rides the tracking service is stopped, but only if
        // it is running.
        if (rides == null || rides.isEmpty()) {
          boolean serviceIsRunning = ImageBindingAdapters.isServiceRunning(activity, LocationTrackerService.class);
          if (serviceIsRunning) {
            activity.stopService(new Intent(activity, LocationTrackerService.class));
          }
        }
        else {
          boolean serviceIsRunning = ImageBindingAdapters.isServiceRunning(activity, LocationTrackerService.class);
          // When the service already runs, nothing is sent to it, so a changed ride list does not
          // reach a running service from here.
          if (!serviceIsRunning) {
            Intent serviceIntent = new Intent(activity, LocationTrackerService.class);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rides, "rides");
            ArrayList<Integer> rideIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(rides, 10));
            for (Object item : rides) {
              RideModel ride = (RideModel)item;
              // A null ride adds a null id rather than being skipped, so the list keeps one entry
              // per ride. For example, rides with ids 7 and 12 give [7, 12].
              rideIds.add(ride == null ? null : Integer.valueOf(ride.getId()));
            }
            Intent startIntent = serviceIntent.putIntegerArrayListExtra("RIDE_TO_TRACKING", new ArrayList<>(rideIds));
            // From API level 26 the service is started with startForegroundService, which the
            // platform requires for a service meant to run in the foreground. Older versions use
            // plain startService.
            if (Build.VERSION.SDK_INT >= 26) {
              androidx.core.content.ContextCompat.startForegroundService(activity, startIntent);
            }
            else {
              activity.startService(startIntent);
            }
          }
        }
        return;
      } 
      default: {
      MapActivity activity = this.activity;
      MapViewModel.ReservationPromptState state = (MapViewModel.ReservationPromptState)value;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // The duration is set before the null check, so even a null state sets it to 300 ms.
        activity.getBinding().motionLayout.setTransitionDuration(300);

      if (state == null) {
        return;
      }
      // Any state other than the three listed leaves the panel as it is.
      switch (state) {
        case NOT_SHOWED:
        
        activity.getBinding().vehicleDetailClickArea.setClickable(true);
        // Visibility 8 is View.GONE and 0 is View.VISIBLE. The check runs before the group is made
        // visible, so the 600 ms fade from transparent to opaque plays only when the group was
        // hidden.
        if (activity.getBinding().vehicleDetailGroup.getVisibility() == 8) {
          // Fade the group in when it was hidden.
          final ViewGroup viewGroup = activity.getBinding().vehicleDetailGroup;
          final AlphaAnimation animation;
          animation = new AlphaAnimation(0.0f,1.0f);
          final AlphaAnimation alphaAnimation = animation;
          animation.setDuration(600);
          viewGroup.startAnimation(alphaAnimation);
          
        }
        activity.getBinding().vehicleDetailGroup.setVisibility(0);
          
        activity.getBinding().motionLayout.transitionToState(R.id.containerVehicleDetailNotShowedState);
        return;
        case SHOWED:
        
        activity.getBinding().vehicleDetailClickArea.setClickable(true);
        if (activity.getBinding().vehicleDetailGroup.getVisibility() == 8) {
          // Fade the group in when it was hidden.
          final ViewGroup viewGroup = activity.getBinding().vehicleDetailGroup;
          final AlphaAnimation animation;
          animation = new AlphaAnimation(0.0f,1.0f);
          final AlphaAnimation alphaAnimation = animation;
          animation.setDuration(600);
          viewGroup.startAnimation(alphaAnimation);
          
        }
        activity.getBinding().vehicleDetailGroup.setVisibility(0);
          
        // Besides the transition, SHOWED sets the book button to the book label.
        activity.getBinding().motionLayout.transitionToState(R.id.containerVehicleDetailShowedState);
        ((app.databinding.VehicleDetailBinding) activity.getBinding()).bookButton.setText(R.string.book);
        return;
        case SHOWED_RESERVED:
        // A reserved vehicle disables the click area and hides the group without a fade, and the
        // button label becomes cancel.
        activity.getBinding().vehicleDetailClickArea.setClickable(false);
        
        activity.getBinding().vehicleDetailGroup.setVisibility(8);
          
        activity.getBinding().motionLayout.transitionToState(R.id.containerVehicleDetailShowedReservedState);
        ((app.databinding.VehicleDetailBinding) activity.getBinding()).bookButton.setText(R.string.cancel);
        return;
      }

      }

    }
  }
  }
