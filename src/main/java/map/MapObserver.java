/*
 * Observes LiveData for MapActivity, with the branch chosen by the action fixed at construction.
 * The branches handle a vehicle list for clustering, a ride warning, start-ride availability, a
 * vehicle for the beep dialog, a support-chat prompt, the user's location, and by default the
 * rides sheet state. Each branch casts the value to its own type, so an instance must only observe
 * LiveData of that type. The location branch keeps the position marker and the accuracy circle in
 * the activity's cameraHelper and circleHelper fields, so those objects persist from one update to
 * the next.
 */
package map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.RemoteException;

import app.dialogs.ActionDialogFragment;
import app.map.cluster.VehicleClusterItem;
import app.ui.beep.BeepDialogFragment;

import by.solrivo.domain.models.VehicleModel;
import by.solrivo.ui.screens.map.MapActivity;
import by.solrivo.ui.screens.map.MapLoadLambda;
import by.solrivo.ui.screens.map.MapNoOpLambda;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.List;

import ua.com.bikenow.R;

public final class MapObserver implements androidx.lifecycle.Observer<Object> {
    /**
     * Selects the onChanged branch: values 0 to 5 each have a case, and any larger value goes to
     * the sheet-state default.
     */
    public final int action;
    public final MapActivity activity;

    public MapObserver(MapActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0: {
                MapActivity activity = this.activity;
                List<VehicleModel> vehicles = (List) obj;
                int requestNone = MapActivity.REQUEST_NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                ClusterManager<VehicleClusterItem> clusterManager = activity.overlayManager;
                // overlayManager must be assigned before the first list arrives; otherwise this
                // throws, naming vehicleClusterManager.
                if (clusterManager == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vehicleClusterManager");
                    throw null;
                }
                // The manager's algorithm is changed under its write lock.
                clusterManager.clearItems();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(vehicles, "data");
                // Each emission replaces the whole vehicle set: old items are cleared and one
                // VehicleClusterItem is added per vehicle, so an empty list removes all vehicles.
                // The list is sized to the input because collectionSizeOrDefault returns a
                // collection's own size.
                ArrayList items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(vehicles, 10));
                for (VehicleModel vehicleModel : vehicles) {
                    items.add(new VehicleClusterItem(vehicleModel));
                }
                clusterManager.addItems(items);
                // cluster() recomputes the clusters after the item change, so the map shows the
                // new set.
                clusterManager.cluster();
                return;
            }
            case 1: {
                MapActivity activity = this.activity;
                MapViewModel.RideWarning blockReason = (MapViewModel.RideWarning) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Converts the enum to a case number through ProfileButtonStateMapping's switch
                // table, and null becomes -1. Cases 1 to 4 show the parking-forbidden,
                // out-of-service-zone, unpaid-penalties and payment-cards-not-attached warnings,
                // each with ic_warning_sign.
                int reasonIndex = blockReason == null ? -1 : ProfileButtonStateMapping.$SwitchMap$map$MapViewModel$BlockReason[blockReason.ordinal()];
                if (reasonIndex == 1) {
                    String title = activity.getString(R.string.map_warnings_parking_forbidden_title);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.map_w\u2026_parking_forbidden_title)");
                    String description = activity.getString(R.string.map_warnings_parking_forbidden_description);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.map_w\u2026ng_forbidden_description)");
                    MapActivity.showWarning(activity, title, description, R.drawable.ic_warning_sign);
                    return;
                }
                if (reasonIndex == 2) {
                    String title = activity.getString(R.string.map_warnings_out_of_service_zone_title);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.map_w\u2026ut_of_service_zone_title)");
                    String description = activity.getString(R.string.map_warnings_out_of_service_zone_description);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.map_w\u2026service_zone_description)");
                    MapActivity.showWarning(activity, title, description, R.drawable.ic_warning_sign);
                    return;
                }
                if (reasonIndex == 3) {
                    String title = activity.getString(R.string.map_warnings_unpaid_penalties_title);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.map_w\u2026s_unpaid_penalties_title)");
                    String description = activity.getString(R.string.map_warnings_unpaid_penalties_description);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.map_w\u2026id_penalties_description)");
                    MapActivity.showWarning(activity, title, description, R.drawable.ic_warning_sign);
                    return;
                }
                // Any value that is not 1 to 4, including null, calls showWarning with an empty
                // title, an empty description and icon 0.
                if (reasonIndex != 4) {
                    MapActivity.showWarning(activity, "", "", 0);
                    return;
                }
                String title = activity.getString(R.string.map_warnings_payment_cards_not_attached_title);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.map_w\u2026cards_not_attached_title)");
                String description = activity.getString(R.string.map_warnings_payment_cards_not_attached_description);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.map_w\u2026not_attached_description)");
                MapActivity.showWarning(activity, title, description, R.drawable.ic_warning_sign);
                return;
            }
            case 2: {
                MapActivity activity = this.activity;
                Boolean isStartRideAvailable = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(isStartRideAvailable, "isStartRideAvailable");
                // A new listener is set on every emission and replaces the old one. When a ride
                // can start, the button is black and action 1 opens the scan screen. Otherwise it
                // is gray and action 1 shows the billing error toast.
                if (isStartRideAvailable.booleanValue()) {
                    activity.getBinding().startRideButton.setTextColor(activity.getResources().getColor(R.color.colorBlack));
                    activity.getBinding().startRideButton.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(R.drawable.ic_plus_black), null, null, null);
                    activity.getBinding().startRideButton.setOnClickListener(new MapButtonClickListener(activity, 1));
                    return;
                } else {
                    activity.getBinding().startRideButton.setTextColor(activity.getResources().getColor(R.color.colorGray4));
                    activity.getBinding().startRideButton.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(R.drawable.ic_plus_gray), null, null, null);
                    activity.getBinding().startRideButton.setOnClickListener(new MapMenuClickListener(activity, 1));
                    return;
                }
            }
            case 3: {
                MapActivity activity = this.activity;
                VehicleModel vehicleModel = (VehicleModel) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(vehicleModel, "it");
                BeepDialogFragment beepDialog = new BeepDialogFragment();
                // The vehicle is passed under the "VEHICLE" key, and the fragment tag is the
                // dialog's canonical class name.
                beepDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("VEHICLE", vehicleModel)));
                beepDialog.show(activity.getSupportFragmentManager(), BeepDialogFragment.class.getCanonicalName());
                return;
            }
            case 4: {
                MapActivity activity = this.activity;
                kotlin.Unit unit = (kotlin.Unit) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                String title = activity.getString(R.string.open_chat_with_support_title);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.open_chat_with_support_title)");
                String body = activity.getString(R.string.open_chat_with_support_body);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(body, "getString(R.string.open_chat_with_support_body)");
                // The Unit value carries no data; its arrival alone shows the support-chat dialog,
                // which gets MapLoadLambda and MapNoOpLambda as its two actions.
                ActionDialogFragment.newInstance(title, body, new MapLoadLambda(activity), MapNoOpLambda.INSTANCE)
                        .show(activity.getSupportFragmentManager(), ActionDialogFragment.class.getCanonicalName());
                return;
            }
            case 5: {
                MapActivity activity = this.activity;
                Location location = (Location) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(location, "it");
                int requestNone = MapActivity.REQUEST_NONE;
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                double accuracy = location.getAccuracy();
                // A negative accuracy is clamped to 0 before it is used as the circle radius in
                // metres. For example, an accuracy of 12.5 gives a 12.5 m circle, and -3 gives 0.
                if (accuracy < 0.0d) {
                    accuracy = 0.0d;
                }
                Marker positionMarker = activity.cameraHelper;
                if (positionMarker == null) {
                    // First fix: add the position marker and the accuracy circle
                    GoogleMap googleMap = activity.map;
                    Marker newMarker;
                    // When the map is not ready, the marker stays null, so the next location takes
                    // this first-fix path again and moves the camera once more.
                    if (googleMap == null) {
                        newMarker = null;
                    } else {
                        MarkerOptions markerOptions = new MarkerOptions();
                        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.ic_user_position_indicator);
                        BitmapDescriptor icon;
                        if (drawable == null) {
                            icon = null;
                        } else {
                            // Markers take a bitmap descriptor, so the drawable is drawn at its
                            // intrinsic size into an ARGB_8888 bitmap. A missing drawable gives a
                            // null icon.
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                                    drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                            drawable.draw(new Canvas(bitmap));
                            icon = BitmapDescriptorFactory.fromBitmap(bitmap);
                        }
                        markerOptions.icon(icon);
                        markerOptions.flat(true);
                        markerOptions.position(latLng);
                        // The icon is centred on the position by anchor 0.5, 0.5; flat makes it
                        // lie on the map surface.
                        markerOptions.anchor(0.5F, 0.5F);
                        markerOptions.zIndex(0.5F);
                        newMarker = googleMap.addMarker(markerOptions);
                    }
                    activity.cameraHelper = newMarker;
                    GoogleMap circleMap = activity.map;
                    Circle accuracyCircle = null;
                    if (circleMap != null) {
                        // The accuracy circle has no outline, only a fill, and shares its centre
                        // with the marker.
                        CircleOptions circleOptions = new CircleOptions();
                        circleOptions.center(latLng);
                        circleOptions.radius(accuracy);
                        circleOptions.strokeWidth(0.0F);
                        circleOptions.fillColor(androidx.core.content.ContextCompat.getColor(activity, R.color.colorRed25Alpha));
                        accuracyCircle = circleMap.addCircle(circleOptions);
                    }
                    activity.circleHelper = accuracyCircle;
                    // The camera moves only on the first fix; later updates move the marker and
                    // circle but leave the camera where it is.
                    activity.moveCameraTo(location);
                } else {
                    positionMarker.setPosition(latLng);
                    Circle circle = activity.circleHelper;
                    // The marker and circle are created on the same map in the same pass, so a
                    // non-null marker is expected to have a circle; checkNotNull throws if it does
                    // not.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(circle);
                    circle.setCenter(latLng);
                    Circle circleToResize = activity.circleHelper;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(circleToResize);
                    circleToResize.setRadius(accuracy);
                }
                return;
            }
            default: {
                MapActivity activity = this.activity;
                MapViewModel.SheetState sheetState = (MapViewModel.SheetState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Case 1 collapses the rides layout and case 2 expands it; a null state or any
                // other value leaves the layout unchanged.
                int stateIndex = sheetState == null ? -1 : ProfileButtonStateMapping.$SwitchMap$map$MapViewModel$SheetState[sheetState.ordinal()];
                if (stateIndex == 1) {
                    activity.getBinding().ridesMotionLayout.transitionToState(R.id.ridesCollapseSet);
                    return;
                } else {
                    if (stateIndex != 2) {
                        return;
                    }
                    activity.getBinding().ridesMotionLayout.transitionToState(R.id.ridesExpandedSet);
                    return;
                }
            }
        }
    }
}
