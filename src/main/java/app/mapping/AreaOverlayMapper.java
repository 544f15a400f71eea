/*
 * Turns a list of AreaModel values into Google Map overlays and returns one MapAreaItemModel for
 * each area, in input order. buildMapAreas first branches on the area type, which picks a pair of
 * color resources, and then on the definition type. Polygon definitions become Polygon overlays
 * built from the area's locations, and radius definitions become Circle overlays built from its
 * center and radius. For CityZone, Polyline definitions become a Polyline; the remaining
 * definitions yield an item with no overlay. City polygons get holes for zoomed-in service zones
 * of the same city and bike type, found by scanning the whole input list.
 */
package app.mapping;

import android.content.Context;
import android.os.RemoteException;

import by.solrivo.domain.models.AreaModel;
import by.solrivo.domain.models.AreaType;
import by.solrivo.domain.models.DefinitionType;
import by.solrivo.domain.models.LocationModel;
import by.solrivo.domain.models.ZoneZoomType;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import map.MapAreaItemModel;

import timber.log.Timber;

import ua.com.bikenow.R;

/**
 * Holds only the Context used to resolve color resources and keeps no other state between calls to
 * buildMapAreas.
 */
public final class AreaOverlayMapper {
    /**
     * Read only through getResources().getColor(...), once per color per area, so colors are
     * resolved anew on every call rather than cached.
     */
    public final Context context;

    /**
     * Returns an empty list and draws nothing when googleMap is null. Otherwise each area yields
     * one item or the call throws, so the result matches areas in size and order. For example,
     * areas of type ParkingZone/Radius, CityZone/Other and ServiceZone/Polygon give a Circle item,
     * an item with no overlay and a Polygon item. Overlays added before an exception stay on the
     * map, since nothing here removes them.
     */
    public final List<MapAreaItemModel> buildMapAreas(GoogleMap googleMap, List<AreaModel> areas) {
        // Stays null when the map is missing; the return statement then turns null into an empty
        // list.
        List<MapAreaItemModel> mapAreas = null;
        if (googleMap != null) {
            // collectionSizeOrDefault uses the size of areas as the initial capacity when it is a
            // Collection, and 10 otherwise; it affects allocation only, not content.
            List<MapAreaItemModel> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(areas, 10));
            // Each area is handled on its own, except that a CityZone polygon also reads the whole
            // list to find its holes.
            for (AreaModel area : areas) {
                AreaType type = area.getType();
                MapAreaItemModel item;
                // Type dispatch compares against singleton instances with Intrinsics.areEqual, so
                // a null type matches no case and falls through to the final throw.
                if (Intrinsics.areEqual(type, AreaType.RestrictedMovementZone.INSTANCE)) {
                    // Within each type the definition type picks the shape: Polygon, Radius, or a
                    // shapeless item for Polyline and Other; only CityZone draws Polyline
                    // definitions.
                    DefinitionType definitionType = area.getDefinitionType();
                    if (Intrinsics.areEqual(definitionType, DefinitionType.Polygon.INSTANCE)) {
                        PolygonOptions polygonOptions = new PolygonOptions();
                        polygonOptions.clickable(false);
                        Iterable<LocationModel> locations = area.getLocations();
                        List<LatLng> points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locations, 10));
                        for (LocationModel location : locations) {
                            // A null location is kept as a null entry here and in the
                            // SpeedLimitZone and ParkingZone branches, so points has as many
                            // entries as there are locations.
                            points.add(location == null ? null : new LatLng(location.getLatitude(), location.getLongitude()));
                        }
                        // addAll appends in iteration order, so the polygon's vertex order follows
                        // the order of getLocations.
                        polygonOptions.addAll(points);
                        polygonOptions.strokeWidth(3.0f);
                        // The RestrictedMovementZone, SpeedLimitZone, ParkingZone,
                        // BonusParkingZone and ForbiddenZone branches differ only in their color
                        // resources; stroke width 3 and the joint setting are the same in each.
                        polygonOptions.strokeColor(this.context.getResources().getColor(R.color.colorRestrictedMovementStroke));
                        polygonOptions.fillColor(this.context.getResources().getColor(R.color.colorRestrictedMovementFill));
                        polygonOptions.strokeJointType(2);
                        // addPolygon draws the shape during this call, and the returned handle is
                        // the only reference to it kept in the result.
                        Polygon polygon = googleMap.addPolygon(polygonOptions);
                        // The Polygon handle is passed as the second constructor argument, a
                        // Circle as the third and a Polyline as the fourth; the shapeless branches
                        // pass null for all three.
                        item = new MapAreaItemModel(false, polygon, null, null, null, area.getType(), area.getBikeType(), area.getDefinitionType(), null, 285);
                    } else if (Intrinsics.areEqual(definitionType, DefinitionType.Radius.INSTANCE)) {
                        // Circles take no locations; the center comes from getCenter, which is
                        // called once for each coordinate.
                        CircleOptions circleOptions = new CircleOptions();
                        circleOptions.clickable(false);
                        circleOptions.center(new LatLng(area.getCenter().getLatitude(), area.getCenter().getLongitude()));
                        circleOptions.strokeWidth(3.0f);
                        circleOptions.strokeColor(this.context.getResources().getColor(R.color.colorRestrictedMovementStroke));
                        circleOptions.fillColor(this.context.getResources().getColor(R.color.colorRestrictedMovementFill));
                        // The radius is passed through unchanged, and CircleOptions reads it in
                        // meters.
                        circleOptions.radius(area.getRadius());
                        Circle circle = googleMap.addCircle(circleOptions);
                        item = new MapAreaItemModel(false, null, circle, null, null, area.getType(), area.getBikeType(), area.getDefinitionType(), null, 283);
                    } else if (definitionType instanceof DefinitionType.Other ? true : Intrinsics.areEqual(definitionType, DefinitionType.Polyline.INSTANCE)) {
                        item = new MapAreaItemModel(false, null, null, null, null, area.getType(), area.getBikeType(), area.getDefinitionType(), null, 287);
                    } else {
                        // Reached for a definition type that is none of Polygon, Radius, Polyline
                        // or an Other instance, such as null; the exception leaves buildMapAreas
                        // and discards the items built so far.
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (Intrinsics.areEqual(type, AreaType.SpeedLimitZone.INSTANCE)) {
                    DefinitionType definitionType = area.getDefinitionType();
                    if (Intrinsics.areEqual(definitionType, DefinitionType.Polygon.INSTANCE)) {
                        PolygonOptions polygonOptions = new PolygonOptions();
                        polygonOptions.clickable(false);
                        Iterable<LocationModel> locations = area.getLocations();
                        List<LatLng> points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locations, 10));
                        for (LocationModel location : locations) {
                            points.add(location == null ? null : new LatLng(location.getLatitude(), location.getLongitude()));
                        }
                        polygonOptions.addAll(points);
                        polygonOptions.strokeWidth(3.0f);
                        polygonOptions.strokeColor(this.context.getResources().getColor(R.color.colorSpeedLimitStroke));
                        polygonOptions.fillColor(this.context.getResources().getColor(R.color.colorSpeedLimitFill));
                        polygonOptions.strokeJointType(2);
                        Polygon polygon = googleMap.addPolygon(polygonOptions);
                        item = new MapAreaItemModel(false, polygon, null, null, null, area.getType(), area.getBikeType(), area.getDefinitionType(), null, 285);
                    } else if (Intrinsics.areEqual(definitionType, DefinitionType.Radius.INSTANCE)) {
                        CircleOptions circleOptions = new CircleOptions();
                        circleOptions.clickable(false);
                        circleOptions.center(new LatLng(area.getCenter().getLatitude(), area.getCenter().getLongitude()));
                        circleOptions.strokeWidth(3.0f);
                        circleOptions.strokeColor(this.context.getResources().getColor(R.color.colorSpeedLimitStroke));
                        circleOptions.fillColor(this.context.getResources().getColor(R.color.colorSpeedLimitFill));
                        circleOptions.radius(area.getRadius());
                        Circle circle = googleMap.addCircle(circleOptions);
                        item = new MapAreaItemModel(false, null, circle, null, null, area.getType(), area.getBikeType(), area.getDefinitionType(), null, 283);
                    } else if (definitionType instanceof DefinitionType.Other ? true : Intrinsics.areEqual(definitionType, DefinitionType.Polyline.INSTANCE)) {
                        item = new MapAreaItemModel(false, null, null, null, null, area.getType(), area.getBikeType(), area.getDefinitionType(), null, 287);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (Intrinsics.areEqual(type, AreaType.ParkingZone.INSTANCE)) {
                    DefinitionType definitionType = area.getDefinitionType();
                    if (Intrinsics.areEqual(definitionType, DefinitionType.Polygon.INSTANCE)) {
                        PolygonOptions polygonOptions = new PolygonOptions();
                        polygonOptions.clickable(false);
                        Iterable<LocationModel> locations = area.getLocations();
                        List<LatLng> points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locations, 10));
                        for (LocationModel location : locations) {
                            points.add(location == null ? null : new LatLng(location.getLatitude(), location.getLongitude()));
                        }
                        polygonOptions.addAll(points);
                        polygonOptions.strokeWidth(3.0f);
                        polygonOptions.strokeColor(this.context.getResources().getColor(R.color.colorParkingStroke));
                        polygonOptions.fillColor(this.context.getResources().getColor(R.color.colorParkingFill));
                        polygonOptions.strokeJointType(2);
                        Polygon polygon = googleMap.addPolygon(polygonOptions);
                        item = new MapAreaItemModel(false, polygon, null, null, null, area.getType(), area.getBikeType(), area.getDefinitionType(), null, 285);
                    } else if (Intrinsics.areEqual(definitionType, DefinitionType.Radius.INSTANCE)) {
                        CircleOptions circleOptions = new CircleOptions();
                        circleOptions.clickable(false);
                        circleOptions.center(new LatLng(area.getCenter().getLatitude(), area.getCenter().getLongitude()));
                        circleOptions.strokeWidth(3.0f);
                        circleOptions.strokeColor(this.context.getResources().getColor(R.color.colorParkingStroke));
                        circleOptions.fillColor(this.context.getResources().getColor(R.color.colorParkingFill));
                        circleOptions.radius(area.getRadius());
                        Circle circle = googleMap.addCircle(circleOptions);
                        item = new MapAreaItemModel(false, null, circle, null, null, area.getType(), area.getBikeType(), area.getDefinitionType(), null, 283);
                    } else if (definitionType instanceof DefinitionType.Other ? true : Intrinsics.areEqual(definitionType, DefinitionType.Polyline.INSTANCE)) {
                        item = new MapAreaItemModel(false, null, null, null, null, area.getType(), area.getBikeType(), area.getDefinitionType(), null, 287);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (Intrinsics.areEqual(type, AreaType.BonusParkingZone.INSTANCE)) {
                    DefinitionType definitionType = area.getDefinitionType();
                    if (Intrinsics.areEqual(definitionType, DefinitionType.Polygon.INSTANCE)) {
                        PolygonOptions polygonOptions = new PolygonOptions();
                        polygonOptions.clickable(false);
                        Iterable<LocationModel> locations = area.getLocations();
                        List<LatLng> points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locations, 10));
                        for (LocationModel location : locations) {
                            // No null check here: a null location throws NullPointerException out
                            // of the method, as it also does in the ForbiddenZone, CityZone and
                            // ServiceZone point loops outside the hole loop.
                            points.add(new LatLng(location.getLatitude(), location.getLongitude()));
                        }
                        polygonOptions.addAll(points);
                        polygonOptions.strokeWidth(3.0f);
                        polygonOptions.strokeColor(this.context.getResources().getColor(R.color.colorBonusParkingStroke));
                        polygonOptions.fillColor(this.context.getResources().getColor(R.color.colorBonusParkingFill));
                        polygonOptions.strokeJointType(2);
                        Polygon polygon = googleMap.addPolygon(polygonOptions);
                        item = new MapAreaItemModel(false, polygon, null, null, null, area.getType(), area.getBikeType(), area.getDefinitionType(), null, 285);
                    } else if (Intrinsics.areEqual(definitionType, DefinitionType.Radius.INSTANCE)) {
                        CircleOptions circleOptions = new CircleOptions();
                        circleOptions.clickable(false);
                        circleOptions.center(new LatLng(area.getCenter().getLatitude(), area.getCenter().getLongitude()));
                        circleOptions.strokeWidth(3.0f);
                        circleOptions.strokeColor(this.context.getResources().getColor(R.color.colorBonusParkingStroke));
                        circleOptions.fillColor(this.context.getResources().getColor(R.color.colorBonusParkingFill));
                        circleOptions.radius(area.getRadius());
                        Circle circle = googleMap.addCircle(circleOptions);
                        item = new MapAreaItemModel(false, null, circle, null, null, area.getType(), area.getBikeType(), area.getDefinitionType(), null, 283);
                    } else if (definitionType instanceof DefinitionType.Other ? true : Intrinsics.areEqual(definitionType, DefinitionType.Polyline.INSTANCE)) {
                        item = new MapAreaItemModel(false, null, null, null, null, area.getType(), area.getBikeType(), area.getDefinitionType(), null, 287);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (Intrinsics.areEqual(type, AreaType.ForbiddenZone.INSTANCE)) {
                    DefinitionType definitionType = area.getDefinitionType();
                    if (Intrinsics.areEqual(definitionType, DefinitionType.Polygon.INSTANCE)) {
                        PolygonOptions polygonOptions = new PolygonOptions();
                        polygonOptions.clickable(false);
                        Iterable<LocationModel> locations = area.getLocations();
                        List<LatLng> points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locations, 10));
                        for (LocationModel location : locations) {
                            points.add(new LatLng(location.getLatitude(), location.getLongitude()));
                        }
                        polygonOptions.addAll(points);
                        polygonOptions.strokeWidth(3.0f);
                        polygonOptions.strokeColor(this.context.getResources().getColor(R.color.colorRed2));
                        polygonOptions.fillColor(this.context.getResources().getColor(R.color.colorRed20Alpha));
                        polygonOptions.strokeJointType(2);
                        Polygon polygon = googleMap.addPolygon(polygonOptions);
                        item = new MapAreaItemModel(false, polygon, null, null, null, area.getType(), area.getBikeType(), area.getDefinitionType(), null, 285);
                    } else if (Intrinsics.areEqual(definitionType, DefinitionType.Radius.INSTANCE)) {
                        CircleOptions circleOptions = new CircleOptions();
                        circleOptions.clickable(false);
                        circleOptions.center(new LatLng(area.getCenter().getLatitude(), area.getCenter().getLongitude()));
                        circleOptions.strokeWidth(3.0f);
                        circleOptions.strokeColor(this.context.getResources().getColor(R.color.colorRed2));
                        circleOptions.fillColor(this.context.getResources().getColor(R.color.colorRed20Alpha));
                        circleOptions.radius(area.getRadius());
                        Circle circle = googleMap.addCircle(circleOptions);
                        item = new MapAreaItemModel(false, null, circle, null, null, area.getType(), area.getBikeType(), area.getDefinitionType(), null, 283);
                    } else if (definitionType instanceof DefinitionType.Other ? true : Intrinsics.areEqual(definitionType, DefinitionType.Polyline.INSTANCE)) {
                        item = new MapAreaItemModel(false, null, null, null, null, area.getType(), area.getBikeType(), area.getDefinitionType(), null, 287);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (Intrinsics.areEqual(type, AreaType.CityZone.INSTANCE)) {
                    DefinitionType definitionType = area.getDefinitionType();
                    if (Intrinsics.areEqual(definitionType, DefinitionType.Polygon.INSTANCE)) {
                        PolygonOptions polygonOptions = new PolygonOptions();
                        polygonOptions.clickable(false);
                        Iterable<LocationModel> locations = area.getLocations();
                        List<LatLng> points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locations, 10));
                        for (LocationModel location : locations) {
                            points.add(new LatLng(location.getLatitude(), location.getLongitude()));
                        }
                        polygonOptions.addAll(points);
                        // With zero stroke width the city polygon shows fill only; colorCityStroke
                        // is used only by the Polyline branch below.
                        polygonOptions.strokeWidth(0.0f);
                        // Only the fill is set; strokeColor is never set for the city polygon.
                        polygonOptions.fillColor(this.context.getResources().getColor(R.color.colorCityFill));
                        polygonOptions.strokeJointType(2);
                        // Zoomed-in service zones of the same city and vehicle type are cut out of the city polygon as holes
                        List<AreaModel> serviceZones = new ArrayList<>();
                        // Scans the whole areas list, including entries both before and after this
                        // city, so area order does not change which holes are cut. Each city
                        // polygon costs one pass over the list. For example, with city 7 and bike
                        // type X, an IN ServiceZone for city 7 and X is cut, while the same zone
                        // set to OUT, for city 8 or for another bike type is not.
                        for (AreaModel other : areas) {
                            // All four conditions must hold: service type, IN zoom type, cityId
                            // equal by == and bike type equal by areEqual.
                            if (Intrinsics.areEqual(other.getType(), AreaType.ServiceZone.INSTANCE) && Intrinsics.areEqual(other.getZoneZoomType(), ZoneZoomType.IN.INSTANCE) && other.getCityId() == area.getCityId() && Intrinsics.areEqual(other.getBikeType(), area.getBikeType())) {
                                serviceZones.add(other);
                            }
                        }
                        // A zone that passes the filter becomes a hole here and is also drawn as
                        // its own ServiceZone overlay when the outer loop reaches it.
                        for (AreaModel serviceZone : serviceZones) {
                            // An exception while building one hole is passed to Timber.e and
                            // skips only that zone. The hole is added as the last step, so a
                            // failed zone never leaves a partial hole, and the city polygon is
                            // still passed on below.
                            try {
                                Iterable<LocationModel> zoneLocations = serviceZone.getLocations();
                                List<LatLng> zonePoints = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(zoneLocations, 10));
                                for (LocationModel location : zoneLocations) {
                                    double latitude = location.getLatitude();
                                    double longitude = location.getLongitude();
                                    zonePoints.add(new LatLng(latitude, longitude));
                                }
                                // Copies zonePoints into a fresh list in the same order.
                                ArrayList<LatLng> hole = new ArrayList<>();
                                for (LatLng point : zonePoints) {
                                    hole.add(point);
                                }
                                // Holes go into the same options object that googleMap.addPolygon receives
                                // below, so they must be in place before that call.
                                polygonOptions.addHole(hole);
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                        }
                        Polygon polygon = googleMap.addPolygon(polygonOptions);
                        item = new MapAreaItemModel(false, polygon, null, null, null, area.getType(), area.getBikeType(), area.getDefinitionType(), null, 285);
                    } else if (Intrinsics.areEqual(definitionType, DefinitionType.Radius.INSTANCE)) {
                        // City circles set only the center, fill and radius; they get no stroke
                        // width or color, and no holes, since hole handling exists only in the
                        // polygon branch.
                        CircleOptions circleOptions = new CircleOptions();
                        circleOptions.clickable(false);
                        circleOptions.center(new LatLng(area.getCenter().getLatitude(), area.getCenter().getLongitude()));
                        circleOptions.fillColor(this.context.getResources().getColor(R.color.colorCityFill));
                        circleOptions.radius(area.getRadius());
                        Circle circle = googleMap.addCircle(circleOptions);
                        item = new MapAreaItemModel(false, null, circle, null, null, area.getType(), area.getBikeType(), area.getDefinitionType(), null, 283);
                    } else if (Intrinsics.areEqual(definitionType, DefinitionType.Polyline.INSTANCE)) {
                        PolylineOptions polylineOptions = new PolylineOptions();
                        polylineOptions.clickable(false);
                        Iterable<LocationModel> locations = area.getLocations();
                        List<LatLng> points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locations, 10));
                        for (LocationModel location : locations) {
                            points.add(new LatLng(location.getLatitude(), location.getLongitude()));
                        }
                        // Points are added one by one, so the order of the locations becomes the
                        // drawing order of the line.
                        for (LatLng point : points) {
                            polylineOptions.add(point);
                        }
                        polylineOptions.width(6.0f);
                        // With zIndex 0 the line sits below the service zone overlays, which use
                        // zIndex 1, since the map draws higher zIndex values on top.
                        polylineOptions.zIndex(0.0f);
                        polylineOptions.color(this.context.getResources().getColor(R.color.colorCityStroke));
                        polylineOptions.jointType(2);
                        Polyline polyline;
                        polyline = googleMap.addPolyline(polylineOptions);
                        item = new MapAreaItemModel(false, null, null, polyline, null, area.getType(), area.getBikeType(), area.getDefinitionType(), null, 279);
                    } else if (definitionType instanceof DefinitionType.Other) {
                        item = new MapAreaItemModel(false, null, null, null, null, area.getType(), area.getBikeType(), area.getDefinitionType(), null, 287);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (Intrinsics.areEqual(type, AreaType.ServiceZone.INSTANCE)) {
                    DefinitionType definitionType = area.getDefinitionType();
                    if (Intrinsics.areEqual(definitionType, DefinitionType.Polygon.INSTANCE)) {
                        PolygonOptions polygonOptions = new PolygonOptions();
                        polygonOptions.clickable(false);
                        Iterable<LocationModel> locations = area.getLocations();
                        List<LatLng> points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locations, 10));
                        for (LocationModel location : locations) {
                            points.add(new LatLng(location.getLatitude(), location.getLongitude()));
                        }
                        polygonOptions.addAll(points);
                        polygonOptions.strokeJointType(2);
                        // zIndex 1 places the zone above the overlays that keep the default of 0,
                        // which includes all the other area types.
                        polygonOptions.zIndex(1.0f);
                        polygonOptions.strokeWidth(6.0f);
                        polygonOptions.strokeColor(this.context.getResources().getColor(R.color.colorServiceStroke));
                        // Only OUT zones get a fill. Other zoom types, including the IN zones cut
                        // as holes from the city polygon, keep the default fill of the options.
                        if (Intrinsics.areEqual(area.getZoneZoomType(), ZoneZoomType.OUT.INSTANCE)) {
                            polygonOptions.fillColor(this.context.getResources().getColor(R.color.colorServiceFill));
                        }
                        Polygon polygon = googleMap.addPolygon(polygonOptions);
                        // Besides the polygon handle, area.getZoneZoomType() is passed where the
                        // other types pass null.
                        item = new MapAreaItemModel(false, polygon, null, null, null, area.getType(), area.getBikeType(), area.getDefinitionType(), area.getZoneZoomType(), 29);
                    } else if (Intrinsics.areEqual(definitionType, DefinitionType.Radius.INSTANCE)) {
                        CircleOptions circleOptions = new CircleOptions();
                        circleOptions.clickable(false);
                        circleOptions.center(new LatLng(area.getCenter().getLatitude(), area.getCenter().getLongitude()));
                        circleOptions.strokeWidth(6.0f);
                        circleOptions.zIndex(1.0f);
                        // The circle uses colorGreen for the stroke and colorGreen10Alpha for the
                        // OUT fill, not the service color resources that the polygon branch uses.
                        circleOptions.strokeColor(this.context.getResources().getColor(R.color.colorGreen));
                        circleOptions.radius(area.getRadius());
                        if (Intrinsics.areEqual(area.getZoneZoomType(), ZoneZoomType.OUT.INSTANCE)) {
                            circleOptions.fillColor(this.context.getResources().getColor(R.color.colorGreen10Alpha));
                        }
                        Circle circle = googleMap.addCircle(circleOptions);
                        // The Circle handle goes in the third argument, and the zoom type is
                        // passed the same way as for the polygon.
                        item = new MapAreaItemModel(false, null, circle, null, null, area.getType(), area.getBikeType(), area.getDefinitionType(), area.getZoneZoomType(), 27);
                    } else if (definitionType instanceof DefinitionType.Other ? true : Intrinsics.areEqual(definitionType, DefinitionType.Polyline.INSTANCE)) {
                        item = new MapAreaItemModel(false, null, null, null, null, area.getType(), area.getBikeType(), area.getDefinitionType(), null, 287);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (type instanceof AreaType.Other) {
                    item = new MapAreaItemModel(false, null, null, null, null, area.getType(), area.getBikeType(), area.getDefinitionType(), null, 287);
                } else {
                    // Reached for a null type, or for a type that matches none of the listed
                    // singletons and is not an Other instance.
                    throw new NoWhenBranchMatchedException();
                }
                // Added only after the branch completes, so a thrown exception never leaves a
                // half-built item in the list.
                items.add(item);
            }
            mapAreas = items;
        }
        // A non-null map with an empty areas list returns the empty ArrayList built above, not
        // emptyList.
        return mapAreas != null ? mapAreas : CollectionsKt.emptyList();
    }

    /**
     * Stores the context without checks; a null context fails only when buildMapAreas reaches a
     * color lookup.
     */
    public AreaOverlayMapper(Context context) {
        this.context = context;
    }
}
