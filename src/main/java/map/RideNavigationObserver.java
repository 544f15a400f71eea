/*
 * Turns ride and vehicle events into navigation by branching on $r8$classId: 0 opens penalties, 1
 * opens the finish-ride screen for a result, 2 shows the bicycle finish-ride sheet, 3 opens a
 * vehicle report, 4 starts walking navigation in Google Maps, and any other id opens a banner's
 * external link. The value is cast to the type its branch expects.
 */
package map;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import app.ui.dialog.BundleUtils;
import by.solrivo.data.local.db.entites.BannerModel;
import by.solrivo.domain.models.PenaltyModel;
import by.solrivo.domain.models.RideModel;
import by.solrivo.domain.models.VehicleModel;
import by.solrivo.ui.screens.map.MapActivity;
import by.solrivo.ui.screens.map.finishRide.FinishRideActivity;
import by.solrivo.ui.screens.penalties.PenaltiesActivity;
import by.solrivo.ui.screens.report.ReportActivity;
import ui.finishride.BicycleFinishRideFragment;

public final class RideNavigationObserver implements Observer {
   // Selects which observer behaviour this instance runs.
   public final int $r8$classId;
   public final MapActivity activity;

   public RideNavigationObserver(MapActivity activity, int classId) {
      this.$r8$classId = classId;
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      int classId = this.$r8$classId;
      MapActivity activity = this.activity;
      boolean canNavigate = true;
      switch(classId) {
      case 0:
         PenaltyModel penalty = (PenaltyModel)value;
         Intent penaltiesIntent = new Intent(activity, PenaltiesActivity.class);
         penaltiesIntent.putExtra("selectedPenaltyModel", penalty);
         activity.startActivity(penaltiesIntent);
         break;
      case 1:
         RideModel finishedRide = (RideModel)value;
         Intent finishIntent = new Intent(activity, FinishRideActivity.class);
         finishIntent.putExtra("RIDE", finishedRide);
         int defaultFlag = FinishRideActivity.DEFAULT_FLAG;
         // The finished ride travels under the key RIDE, and the outcome comes back to the
         // activity with request code 43860.
         activity.startActivityForResult(finishIntent, 43860);
         break;
      case 2:
         RideModel ride = (RideModel)value;
         BicycleFinishRideFragment fragment = new BicycleFinishRideFragment();
         fragment.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("RIDE", ride)));
         // The sheet is kept in the activity's scooterMarkerHelper field and then shown with its
         // canonical class name as the fragment tag.
         activity.scooterMarkerHelper = fragment;
         fragment.show(activity.getSupportFragmentManager(), BicycleFinishRideFragment.class.getCanonicalName());
         break;
      case 3:
         VehicleModel reportedVehicle = (VehicleModel)value;
         // The report screen gets the vehicle number, with null as its third argument.
         activity.startActivity(ReportActivity.createReportIntent(activity, ReportActivity.NavDestination.VehicleReportDestination.INSTANCE, null, reportedVehicle.getNumber()));
         break;
      case 4:
         VehicleModel vehicle = (VehicleModel)value;
         // Builds a walking-route query: a vehicle at 50.45, 30.52 gives
         // google.navigation:q=50.45,30.52&mode=w.
         Uri uri = Uri.parse("google.navigation:q=" + vehicle.getLat() + "," + vehicle.getLng() + "&mode=w");
         Intent navigationIntent = new Intent("android.intent.action.VIEW", uri);
         navigationIntent.setPackage("com.google.android.apps.maps");
         // The intent is pinned to the Google Maps package; when no activity on the device
         // resolves it, the tap does nothing instead of starting it.
         if (navigationIntent.resolveActivity(activity.getPackageManager()) == null) {
            canNavigate = false;
         }

         if (canNavigate) {
            activity.startActivity(navigationIntent);
         }
         break;
      default:
         BannerModel banner = (BannerModel)value;
         activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(banner.externalUrl)));
      }

   }
}
