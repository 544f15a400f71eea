/*
 * Reacts to map-screen events by branching on $r8$classId: 0 opens the scan screen with a reveal
 * transition, 1 rotates a marker to a compass azimuth, 2 shows the forced finish-ride dialog, 3
 * opens debt payment for a list of rides, and any other id opens or closes the menu. Each branch
 * casts the value to the type it expects, so an instance belongs only on LiveData of that type.
 */
package map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.lifecycle.Observer;

import app.ui.RevealAnimationParams;
import app.ui.dialog.BundleUtils;
import by.solrivo.domain.models.RideModel;
import by.solrivo.domain.models.Rides;
import by.solrivo.ui.screens.map.MapActivity;
import by.solrivo.ui.screens.map.MapFadeAnimationListener;
import by.solrivo.ui.screens.map.payDebt.PayDebtActivity;
import by.solrivo.ui.screens.scan.ScanActivity;
import textlimit.ForceFinishRideDialog;

import java.util.List;
import android.os.RemoteException;

public final class MapEventObserver implements Observer {
   // Selects which observer behaviour this instance runs.
   public final int $r8$classId;
   public final MapActivity activity;

   public MapEventObserver(MapActivity activity, int classId) {
      this.$r8$classId = classId;
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      int classId = this.$r8$classId;
      MapActivity activity = this.activity;
      androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat arrowDrawable;
      AlphaAnimation animation;
      switch(classId) {
      case 0:
         View view = (View)value;
         RevealAnimationParams params = activity.getRevealAnimationParams(view);
         Intent scanIntent = ScanActivity.createIntent(activity, params.revealX, params.revealY);
         int noValue = ScanActivity.NO_VALUE;
         Bundle options = params.options;
         // The reveal parameters' options bundle becomes the launch options, and the result comes
         // back to the activity under request code 51994.
         activity.startActivityForResult(scanIntent, 51994, options);
         break;
      case 1:
         Float azimuth = (Float)value;
         com.google.android.gms.maps.model.Marker marker = activity.cameraHelper;
         // Azimuth updates that arrive before the marker exists are dropped.
         if (marker != null) {
            float angle = azimuth;

            marker.setRotation(angle);
         }
         break;
      case 2:
         RideModel ride = (RideModel)value;
         ForceFinishRideDialog dialog = new ForceFinishRideDialog();
         dialog.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("RIDE", ride)));
         // The activity keeps the dialog in zoneHelper before it is shown.
         activity.zoneHelper = dialog;
         dialog.show(activity.getSupportFragmentManager(), ForceFinishRideDialog.class.getCanonicalName());
         break;
      case 3:
         List rideList = (List)value;
         // The raw list goes into the intent as one Rides extra under the key "rides".
         Rides rides = new Rides(rideList);
         Intent payIntent = new Intent(activity, PayDebtActivity.class);
         payIntent.putExtra("rides", rides);
         activity.startActivity(payIntent);
         break;
      default:
         Boolean visible = (Boolean)value;
         // On open, the overlay and background are made visible (0 is View.VISIBLE) before the
         // fade from alpha 0 to 1 starts, and the menu motion layout runs to its end state.
         if (visible) {
            activity.getBinding().menuOverlay.setVisibility(0);
            activity.getBinding().menuBackground.setVisibility(0);
            activity.getBinding().menuLayout.transitionToEnd();
            arrowDrawable = activity.getArrowDownAnimation();
            animation = new AlphaAnimation(0.0F, 1.0F);
         } else {
            arrowDrawable = activity.getArrowUpAnimation();
            animation = new AlphaAnimation(1.0F, 0.0F);
            // On close, MapFadeAnimationListener is called by the fade-out animation.
            activity.getBinding().menuLayout.transitionToStart();
            animation.setAnimationListener(new MapFadeAnimationListener(activity));
         }

         int requestNone = MapActivity.REQUEST_NONE;
         // One animation object drives both views, so the overlay and background fade together
         // over the activity's animation duration.
         animation.setDuration(activity.getAnimationDuration());
         activity.getBinding().menuOverlay.startAnimation(animation);
         activity.getBinding().menuBackground.startAnimation(animation);
         activity.getBinding().menuArrow.setImageDrawable(arrowDrawable);
         // The arrow drawable may be null, in which case the image is cleared and no arrow
         // animation runs.
         if (arrowDrawable != null) {
            arrowDrawable.start();
         }
      }

   }
}
