/*
 * Turns a list of map areas into marker items. It keeps only parking, bonus parking, forbidden,
 * speed-limit and restricted-movement zones. For each kept zone it places one marker on the given
 * GoogleMap at the zone's center, then wraps that Marker with the zone's type, bike type and
 * definition type in a MapAreaItemModel. Marker titles come from string resources chosen by zone
 * type; for bonus parking they also depend on the bonus type and value. Markers are added to the
 * map while the list is still being built, so they are visible before the method returns.
 */
package app.mapping;

import android.content.Context;

import by.solrivo.domain.models.AreaModel;
import by.solrivo.domain.models.AreaType;
import by.solrivo.domain.models.ParkingBonusModel;
import by.solrivo.domain.models.ParkingBonusType;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;

import java.util.ArrayList;
import java.util.List;

import map.MapAreaItemModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

public final class AreaMarkerMapper {
    /**
     * Used both for string lookups and for every IconGenerator, so it must stay valid for as long
     * as markers are being built.
     */
    public final Context context;

    public AreaMarkerMapper(Context context) {
        // A null context throws a NullPointerException here, at construction, rather than on first
        // use.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * With a null map, no markers are added and an empty list is returned. Otherwise areas must be
     * non-null, and the result keeps the input order of the zones that pass the filter.
     */
    public final List<MapAreaItemModel> buildAreaMarkers(GoogleMap clusterManager, List<AreaModel> areas) {
        List<MapAreaItemModel> areaItems = null;
        if (clusterManager != null) {
            // Only zones that get a marker on the map
            ArrayList<AreaModel> areaTypes = new ArrayList<>();
            for (Object select : areas) {
                AreaModel it = (AreaModel) select;
                // Types are compared with the null-safe Intrinsics.areEqual, so an area whose type
                // is null or any other AreaType is dropped here and never gets a marker.
                if ((Intrinsics.areEqual(it.getType(), AreaType.ParkingZone.INSTANCE) || Intrinsics.areEqual(it.getType(), AreaType.BonusParkingZone.INSTANCE) || Intrinsics.areEqual(it.getType(), AreaType.ForbiddenZone.INSTANCE) || Intrinsics.areEqual(it.getType(), AreaType.SpeedLimitZone.INSTANCE) || Intrinsics.areEqual(it.getType(), AreaType.RestrictedMovementZone.INSTANCE))) {
                    areaTypes.add(it);
                }
            }

            // collectionSizeOrDefault returns the filtered list's own size because it is a
            // Collection, so the result list is presized exactly; the 10 would apply only to a
            // non-collection iterable.
            ArrayList<MapAreaItemModel> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(areaTypes, 10));
            for (AreaModel areaModel : areaTypes) {
                AreaType item;
                Object item2 = areaModel.getType();
                MapAreaItemModel it = null;
                // The last constructor argument is the default-arguments mask
                if (Intrinsics.areEqual(item2, AreaType.RestrictedMovementZone.INSTANCE)) {
                    MarkerOptions mo = new MarkerOptions();
                    // The marker is anchored at the zone's center coordinates taken from
                    // getCenter().
                    mo.position(new LatLng(areaModel.getCenter().getLatitude(), areaModel.getCenter().getLongitude()));
                    mo.title(this.context.getString(R.string.restricted_movement_zone));
                    // Each area gets a fresh IconGenerator; its bubble shows the area name as text
                    // and is turned into a bitmap descriptor for the marker.
                    mo.icon(BitmapDescriptorFactory.fromBitmap(new IconGenerator(this.context).makeIcon(areaModel.getName())));
                    // addMarker shows the marker on the map at once. The returned Marker is stored
                    // in the item, which is the only reference to it that this method hands back.
                    it = new MapAreaItemModel(false, null, null, null, clusterManager.addMarker(mo), areaModel.getType(), areaModel.getBikeType(), areaModel.getDefinitionType(), null, 271);
                } else if (Intrinsics.areEqual(item2, AreaType.SpeedLimitZone.INSTANCE)) {
                    MarkerOptions mo2 = new MarkerOptions();
                    mo2.position(new LatLng(areaModel.getCenter().getLatitude(), areaModel.getCenter().getLongitude()));
                    mo2.title(this.context.getString(R.string.speed_limit_zone));
                    mo2.icon(BitmapDescriptorFactory.fromBitmap(new IconGenerator(this.context).makeIcon(areaModel.getName())));
                    it = new MapAreaItemModel(false, null, null, null, clusterManager.addMarker(mo2), areaModel.getType(), areaModel.getBikeType(), areaModel.getDefinitionType(), null, 271);
                } else if (Intrinsics.areEqual(item2, AreaType.ParkingZone.INSTANCE)) {
                    MarkerOptions mo3 = new MarkerOptions();
                    mo3.position(new LatLng(areaModel.getCenter().getLatitude(), areaModel.getCenter().getLongitude()));
                    mo3.title(this.context.getString(R.string.parking_zone));
                    mo3.icon(BitmapDescriptorFactory.fromBitmap(new IconGenerator(this.context).makeIcon(areaModel.getName())));
                    it = new MapAreaItemModel(false, null, null, null, clusterManager.addMarker(mo3), areaModel.getType(), areaModel.getBikeType(), areaModel.getDefinitionType(), null, 271);
                } else if (Intrinsics.areEqual(item2, AreaType.BonusParkingZone.INSTANCE)) {
                    MarkerOptions mo4 = new MarkerOptions();
                    mo4.position(new LatLng(areaModel.getCenter().getLatitude(), areaModel.getCenter().getLongitude()));
                    // A missing parking bonus gives a null bonus type. Null matches none of the
                    // branches below and falls through to the plain bonus-parking title.
                    ParkingBonusModel parkingBonus = areaModel.getParkingBonus();
                    ParkingBonusType bonusType = parkingBonus == null ? null : parkingBonus.getType();
                    // getParkingBonus() is called again for the value only in branches where
                    // bonusType is non-null, which implies the bonus itself is non-null. The value
                    // is boxed as a Float format argument. For example, a DiscountPercentage bonus
                    // of 15.0 fills bonus_parking_zone_discount_percentage with 15.0, while NONE
                    // and unknown types both use bonus_parking_zone.
                    mo4.title(Intrinsics.areEqual(bonusType, ParkingBonusType.NONE.INSTANCE) ? this.context.getString(R.string.bonus_parking_zone) : Intrinsics.areEqual(bonusType, ParkingBonusType.DiscountFixed.INSTANCE) ? this.context.getString(R.string.bonus_parking_zone_discount_fixed, Float.valueOf(areaModel.getParkingBonus().getValue())) : Intrinsics.areEqual(bonusType, ParkingBonusType.DiscountPercentage.INSTANCE) ? this.context.getString(R.string.bonus_parking_zone_discount_percentage, Float.valueOf(areaModel.getParkingBonus().getValue())) : Intrinsics.areEqual(bonusType, ParkingBonusType.MarkupFixed.INSTANCE) ? this.context.getString(R.string.bonus_parking_zone_markup_fixed, Float.valueOf(areaModel.getParkingBonus().getValue())) : Intrinsics.areEqual(bonusType, ParkingBonusType.MarkupPercentage.INSTANCE) ? this.context.getString(R.string.bonus_parking_zone_markup_percentage, Float.valueOf(areaModel.getParkingBonus().getValue())) : Intrinsics.areEqual(bonusType, ParkingBonusType.CashbackBalancePercentage.INSTANCE) ? this.context.getString(R.string.bonus_parking_zone_cashback_balance_percentage, Float.valueOf(areaModel.getParkingBonus().getValue())) : Intrinsics.areEqual(bonusType, ParkingBonusType.CashbackGiftBalancePercentage.INSTANCE) ? this.context.getString(R.string.bonus_parking_zone_cashback_gift_balance_percentage, Float.valueOf(areaModel.getParkingBonus().getValue())) : this.context.getString(R.string.bonus_parking_zone));
                    mo4.icon(BitmapDescriptorFactory.fromBitmap(new IconGenerator(this.context).makeIcon(areaModel.getName())));
                    it = new MapAreaItemModel(false, null, null, null, clusterManager.addMarker(mo4), areaModel.getType(), areaModel.getBikeType(), areaModel.getDefinitionType(), null, 271);
                } else if (Intrinsics.areEqual(item2, AreaType.ForbiddenZone.INSTANCE)) {
                    MarkerOptions mo5 = new MarkerOptions();
                    mo5.position(new LatLng(areaModel.getCenter().getLatitude(), areaModel.getCenter().getLongitude()));
                    // Forbidden zones use the forbidden_parking_zone title string.
                    mo5.title(this.context.getString(R.string.forbidden_parking_zone));
                    mo5.icon(BitmapDescriptorFactory.fromBitmap(new IconGenerator(this.context).makeIcon(areaModel.getName())));
                    it = new MapAreaItemModel(false, null, null, null, clusterManager.addMarker(mo5), areaModel.getType(), areaModel.getBikeType(), areaModel.getDefinitionType(), null, 271);
                } else {

                    item = areaModel.getType();
                    it = new MapAreaItemModel(false, null, null, null, null, item, areaModel.getBikeType(), areaModel.getDefinitionType(), null, 287);

                }
                items.add(it);
            }
            areaItems = items;

        }
        // When a map was given, this is the ArrayList built above. Otherwise it is Kotlin's shared
        // empty list.
        return areaItems == null ? CollectionsKt.<MapAreaItemModel>emptyList() : areaItems;
    }

}
