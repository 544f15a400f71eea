/*
 * Handles taps on zone-pin markers by looking up the tapped area in the view model's current area
 * list and moving the camera to that area's centre. The marker's snippet holds the area id as
 * decimal text, and the first area in the list with that id wins. The tap is always reported as
 * handled, so the map's default marker behaviour does not run.
 */
package map;


import by.solrivo.domain.models.AreaModel;
import by.solrivo.ui.screens.map.MapActivity;

import com.google.android.gms.maps.model.LatLng;

import java.util.Iterator;
import java.util.List;
import android.os.RemoteException;

public final class AreaMarkerClickListener implements com.google.android.gms.maps.GoogleMap.OnMarkerClickListener {
   public final MapActivity activity;
   public final com.google.android.gms.maps.GoogleMap map;

   public AreaMarkerClickListener(MapActivity activity, com.google.android.gms.maps.GoogleMap map) {
      this.activity = activity;
      this.map = map;
   }

   @Override
   public final boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
      MapActivity activity = this.activity;
      com.google.android.gms.maps.GoogleMap map = this.map;
      int requestNone = MapActivity.REQUEST_NONE;
      MapViewModel viewModel = activity.getViewModel();

      String markerId;
      // The area's id is the marker's snippet.
      markerId = marker.getSnippet();

      Integer areaId;
      if (markerId == null) {
         areaId = null;
      } else {
         // A snippet that is not a decimal integer makes parseInt throw NumberFormatException out
         // of the click handler.
         areaId = Integer.parseInt(markerId);
      }

      // Find the area whose id matches the clicked marker
      List areas = (List)viewModel.getAreasItems().getValue();
      AreaModel area;
      if (areas != null) {
         Iterator iterator = areas.iterator();

         while(true) {
            if (!iterator.hasNext()) {
               area = null;
               break;
            }

            AreaModel candidate = (AreaModel)iterator.next();
            boolean matches;
            // A null areaId never matches, so a marker without a snippet leaves area null and the
            // camera does not move.
            if (areaId != null && candidate.getId() == areaId) {
               matches = true;
            } else {
               matches = false;
            }

            if (matches) {
               area = candidate;
               break;
            }
         }
      } else {
         area = null;
      }

      if (area != null) {
         LatLng center = new LatLng(area.getCenter().getLatitude(), area.getCenter().getLongitude());
         // For a snippet "7", the first area with id 7 is centred at zoom 18, which lies inside
         // the 5 to 19 range set in MapReadyCallback.
         map.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(center, 18.0F), null);
      }

      return true;
   }
}
