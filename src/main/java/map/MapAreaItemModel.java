/*
 * Pairs the shapes drawn for one map area with the area, vehicle, definition and zoom types that
 * classify it. Visibility, polygon and circle can be reassigned in place, while the polyline,
 * marker and the four types are fixed. copy gives a new instance that differs only in visibility.
 * equals and hashCode cover all nine fields, so reassigning a mutable field changes the instance's
 * equality and hash.
 */
package map;

import by.solrivo.domain.models.AreaType;
import by.solrivo.domain.models.DefinitionType;
import by.solrivo.domain.models.VehicleType;
import by.solrivo.domain.models.ZoneZoomType;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;

import kotlin.jvm.internal.Intrinsics;

public final class MapAreaItemModel {
    /**
     * Reassignable in place; copy(boolean) gives a separate instance with a different value
     * instead.
     */
    public boolean isVisible;

    /**
     * Any of the four shapes may be null, and equals, hashCode and toString all accept null there.
     */
    public Polygon drawedPolygon;

    public Circle drawedCircle;

    public final Polyline drawedPolyline;

    public final Marker drawedMarker;

    public final AreaType areaType;

    public final VehicleType bikeType;

    public final DefinitionType definitionType;

    public final ZoneZoomType zoneZoomType;

    public MapAreaItemModel(final boolean isVisible, final Polygon drawedPolygon, final Circle drawedCircle, final Polyline drawedPolyline, final Marker drawedMarker, final AreaType areaType, final VehicleType bikeType, final DefinitionType definitionType, final ZoneZoomType zoneZoomType) {
        // The four types must be non-null, and a null one fails here before any field is set. The
        // shapes are not checked.
        Intrinsics.checkNotNullParameter(areaType, "areaType");
        Intrinsics.checkNotNullParameter(bikeType, "bikeType");
        Intrinsics.checkNotNullParameter(definitionType, "definitionType");
        Intrinsics.checkNotNullParameter(zoneZoomType, "zoneZoomType");
        this.isVisible = isVisible;
        this.drawedPolygon = drawedPolygon;
        this.drawedCircle = drawedCircle;
        this.drawedPolyline = drawedPolyline;
        this.drawedMarker = drawedMarker;
        this.areaType = areaType;
        this.bikeType = bikeType;
        this.definitionType = definitionType;
        this.zoneZoomType = zoneZoomType;
    }

    // Set bits of defaultsMask replace the matching arguments with their default values.
    public MapAreaItemModel(boolean isVisible, Polygon drawedPolygon, Circle drawedCircle, Polyline drawedPolyline, Marker drawedMarker, AreaType areaType, VehicleType bikeType, DefinitionType definitionType, ZoneZoomType zoneZoomType, int defaultsMask) {
        // For example, mask 3 (bits 1 and 2) builds an area that is not visible and has no
        // polygon, keeping the other arguments. Mask 256 swaps zoneZoomType for
        // ZoneZoomType.IN.INSTANCE. Bits 32, 64 and 128 are never tested, so areaType, bikeType
        // and definitionType are always taken as given and still null-checked.
        this((defaultsMask & 1) != 0 ? false : isVisible, (defaultsMask & 2) != 0 ? null : drawedPolygon, (defaultsMask & 4) != 0 ? null : drawedCircle, (defaultsMask & 8) != 0 ? null : drawedPolyline, (defaultsMask & 16) != 0 ? null : drawedMarker, areaType, bikeType, definitionType, (defaultsMask & 256) != 0 ? ZoneZoomType.IN.INSTANCE : zoneZoomType);
    }

    // The names MapViewModel's area filter uses for the drawn shapes.
    public Marker getMarker() {
        return drawedMarker;
    }

    public Polygon getPolygon() {
        return drawedPolygon;
    }

    public Polyline getPolyline() {
        return drawedPolyline;
    }

    public Circle getCircle() {
        return drawedCircle;
    }

    // The same area with the visibility flag replaced.
    public MapAreaItemModel copy(boolean isVisible) {
        // The shape references are passed over as they are, so both instances refer to the same
        // drawn polygon, circle, polyline and marker.
        return new MapAreaItemModel(isVisible, drawedPolygon, drawedCircle, drawedPolyline, drawedMarker, areaType, bikeType, definitionType, zoneZoomType);
    }

    @java.lang.Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof MapAreaItemModel)) {
            return false;
        }

        final MapAreaItemModel mapAreaItemModel = (MapAreaItemModel) other;
        // Fields are compared in declaration order, returning false at the first mismatch.
        // areEqual treats two nulls as equal, so two areas without a given shape still match on
        // it.
        if (isVisible != mapAreaItemModel.isVisible) {
            return false;
        }

        if (!Intrinsics.areEqual(drawedPolygon, mapAreaItemModel.drawedPolygon)) {
            return false;
        }

        if (!Intrinsics.areEqual(drawedCircle, mapAreaItemModel.drawedCircle)) {
            return false;
        }

        if (!Intrinsics.areEqual(drawedPolyline, mapAreaItemModel.drawedPolyline)) {
            return false;
        }

        if (!Intrinsics.areEqual(drawedMarker, mapAreaItemModel.drawedMarker)) {
            return false;
        }

        if (!Intrinsics.areEqual(areaType, mapAreaItemModel.areaType)) {
            return false;
        }

        if (!Intrinsics.areEqual(bikeType, mapAreaItemModel.bikeType)) {
            return false;
        }

        if (!Intrinsics.areEqual(definitionType, mapAreaItemModel.definitionType)) {
            return false;
        }

        if (!Intrinsics.areEqual(zoneZoomType, mapAreaItemModel.zoneZoomType)) {
            return false;
        }

        return true;
    }

    @java.lang.Override
    public int hashCode() {
        var result = 0;
        // Starts from 1 or 0 for visibility and folds in each field as 31 * result + hash, with
        // null shapes counting as 0. For example, a visible area with all four shapes null steps
        // through 31, 961 and 29791 to 923521 before the type hashes are added. The int arithmetic
        // wraps silently on overflow.
        result = isVisible ? 1 : 0;
        result = (31 * result + (drawedPolygon == null ? 0 : drawedPolygon.hashCode()));
        result = (31 * result + (drawedCircle == null ? 0 : drawedCircle.hashCode()));
        result = (31 * result + (drawedPolyline == null ? 0 : drawedPolyline.hashCode()));
        result = (31 * result + (drawedMarker == null ? 0 : drawedMarker.hashCode()));
        // The four types cannot be null after the constructor checks, so they are hashed without
        // null guards.
        result = (31 * result + areaType.hashCode());
        result = (31 * result + bikeType.hashCode());
        result = (31 * result + definitionType.hashCode());
        result = (31 * result + zoneZoomType.hashCode());
        return result;
    }

    @java.lang.Override
    public String toString() {
        // Prints all nine fields in declaration order. Shapes print through their own toString,
        // and a null shape prints as "null".
        final StringBuilder sb = new StringBuilder();
        sb.append("MapAreaItemModel(isVisible=");
        sb.append(isVisible);
        sb.append(", drawedPolygon=");
        sb.append(drawedPolygon);
        sb.append(", drawedCircle=");
        sb.append(drawedCircle);
        sb.append(", drawedPolyline=");
        sb.append(drawedPolyline);
        sb.append(", drawedMarker=");
        sb.append(drawedMarker);
        sb.append(", areaType=");
        sb.append(areaType);
        sb.append(", bikeType=");
        sb.append(bikeType);
        sb.append(", definitionType=");
        sb.append(definitionType);
        sb.append(", zoneZoomType=");
        sb.append(zoneZoomType);
        sb.append(")");
        return sb.toString();
    }
}
