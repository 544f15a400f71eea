/*
 * Decides how vehicles look as Google Map clustering markers. The base renderer calls
 * onBeforeClusterItemRendered for each single vehicle and onBeforeClusterRendered for each group.
 * A single marker gets a prebuilt icon from a lazily created VehicleIconProvider, chosen first by
 * vehicle type, then by selected/reserved state, then by charge level and model. A group marker is
 * drawn from one inflated layout whose count TextView is rewritten first, and each resulting
 * bitmap is cached by bucket in iconCache. The icon provider, the layout and the count view are
 * all created on first use from the stored context.
 */
package app.map.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import by.solrivo.domain.models.VehicleModel;
import by.solrivo.domain.models.VehicleModelType;
import by.solrivo.domain.models.VehicleType;

import app.mapping.VehicleIconProvider;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;

import ua.com.bikenow.R;

public final class VehicleClusterIconRenderer extends DefaultClusterRenderer<VehicleClusterItem> {
    public final Context context;
    /**
     * Cluster bitmaps keyed by the bucket number from getBucket, so each bucket's image is drawn
     * only once per renderer; nothing in this class removes entries.
     */
    public final SparseArray<BitmapDescriptor> iconCache = new SparseArray<>();
    /**
     * Holds the VehicleIconProvider, built from the renderer's context the first time a single
     * vehicle marker is rendered.
     */
    public final Lazy markerIcons;
    /**
     * One layout_cluster view reused for every cluster icon; it is inflated without a parent, so
     * it has no layout params until onBeforeClusterRendered sets them.
     */
    public final Lazy clusterView = LazyKt.lazy(new VehicleClusterIconRenderer.ClusterViewProvider());
    /**
     * The tvCount TextView inside that same view; reading it forces clusterView to inflate first,
     * and text set on it changes what clusterView draws.
     */
    public final Lazy countView = LazyKt.lazy(new VehicleClusterIconRenderer.CountTextProvider());

    private final class ClusterViewProvider extends Lambda implements Function0 {
        ClusterViewProvider() {
            super(0);
        }

        @Override
        public final View invoke() {
            return LayoutInflater.from(VehicleClusterIconRenderer.this.context).inflate(R.layout.layout_cluster, (ViewGroup) null);
        }
    }

    private final class CountTextProvider extends Lambda implements Function0 {
        CountTextProvider() {
            super(0);
        }

        @Override
        public final TextView invoke() {
            return (TextView) ((View) VehicleClusterIconRenderer.this.clusterView.getValue()).findViewById(R.id.tvCount);
        }
    }

    private final class MarkerIconsProvider extends Lambda implements Function0 {
        MarkerIconsProvider() {
            super(0);
        }

        @Override
        public final VehicleIconProvider invoke() {
            return new VehicleIconProvider(VehicleClusterIconRenderer.this.context);
        }
    }

    public VehicleClusterIconRenderer(Context context, GoogleMap clusterManager, ClusterManager<VehicleClusterItem> clusterOptions) {
        // The map and the cluster manager go straight to DefaultClusterRenderer; the context is
        // kept for the lazy providers.
        super(context, clusterManager, clusterOptions);
        this.context = context;
        this.markerIcons = LazyKt.lazy(new VehicleClusterIconRenderer.MarkerIconsProvider());
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<VehicleClusterItem> cluster) {
        // Keeps the library's default rule for when a group of items is drawn as a cluster.
        return super.shouldRenderAsCluster(cluster);
    }

    // Picks the marker icon by vehicle type, selection/reservation state and charge level
    @Override
    protected void onBeforeClusterItemRendered(VehicleClusterItem item, MarkerOptions markerOptions) {
        // Branches are tested in order: for each type, selected-and-reserved wins over selected,
        // then reserved, and only an idle vehicle reaches the charge-based icons, which exist for
        // kick scooters and e-bicycles but not for plain bicycles.
        VehicleModel vehicle = item.vehicleModel;
        VehicleIconProvider icons = (VehicleIconProvider) this.markerIcons.getValue();
        VehicleType type = vehicle.getType();
        BitmapDescriptor icon;
        if (Intrinsics.areEqual(type, VehicleType.Bicycle.INSTANCE)) {
            if (vehicle.getSelected() && vehicle.getReserved()) {
                icon = (BitmapDescriptor) icons.bicycleReservedSelectedIcon$delegate.getValue();
            } else if (vehicle.getSelected()) {
                icon = (BitmapDescriptor) icons.bicycleSelectedIcon$delegate.getValue();
            } else if (vehicle.getReserved()) {
                icon = (BitmapDescriptor) icons.bicycleReservedIcon$delegate.getValue();
            } else {
                icon = icons.getBicycleIcon();
            }
        } else if (Intrinsics.areEqual(type, VehicleType.KickScooter.INSTANCE)) {
            if (vehicle.getSelected() && vehicle.getReserved()) {
                icon = (BitmapDescriptor) icons.kickScooterReservedSelectedIcon$delegate.getValue();
            } else if (vehicle.getSelected()) {
                icon = (BitmapDescriptor) icons.kickScooterSelectedIcon$delegate.getValue();
            } else if (vehicle.getReserved()) {
                icon = (BitmapDescriptor) icons.kickScooterReservedIcon$delegate.getValue();
            } else {
                // Charge bands are checked top to bottom, so a boundary value goes to the first
                // band that contains it: 75 lands in 51..75, not 75..100. A null charge, or one
                // below 0 or above 100, reaches the final else and gets the plain kick scooter
                // icon; for example 60 picks the 75 icon and 101 the plain one.
                Integer powerInPercent = vehicle.getPowerInPercent();
                if (powerInPercent != null && new IntRange(0, 25).contains(powerInPercent.intValue())) {
                    VehicleModelType model = vehicle.getModel();
                    // The XL icon is picked only when the model is Mimida: Base and Ninebot
                    // short-circuit to the standard icon, and any other model gets it too because
                    // the negated Mimida test is true.
                    icon = Intrinsics.areEqual(model, VehicleModelType.Base.INSTANCE)
                            || Intrinsics.areEqual(model, VehicleModelType.Ninebot.INSTANCE)
                            || !Intrinsics.areEqual(model, VehicleModelType.Mimida.INSTANCE) ? icons.getKickScooter25Icon()
                            : (BitmapDescriptor) icons.kickScooterXl25Icon$delegate.getValue();
                } else if (powerInPercent != null && new IntRange(26, 50).contains(powerInPercent.intValue())) {
                    VehicleModelType model = vehicle.getModel();
                    icon = Intrinsics.areEqual(model, VehicleModelType.Base.INSTANCE)
                            || Intrinsics.areEqual(model, VehicleModelType.Ninebot.INSTANCE)
                            || !Intrinsics.areEqual(model, VehicleModelType.Mimida.INSTANCE) ? icons.getKickScooter50Icon()
                            : (BitmapDescriptor) icons.kickScooterXl50Icon$delegate.getValue();
                } else if (powerInPercent != null && new IntRange(51, 75).contains(powerInPercent.intValue())) {
                    VehicleModelType model = vehicle.getModel();
                    icon = Intrinsics.areEqual(model, VehicleModelType.Base.INSTANCE)
                            || Intrinsics.areEqual(model, VehicleModelType.Ninebot.INSTANCE)
                            || !Intrinsics.areEqual(model, VehicleModelType.Mimida.INSTANCE) ? icons.getKickScooter75Icon()
                            : (BitmapDescriptor) icons.kickScooterXl75Icon$delegate.getValue();
                } else if (powerInPercent != null && new IntRange(75, 100).contains(powerInPercent.intValue())) {
                    VehicleModelType model = vehicle.getModel();
                    icon = Intrinsics.areEqual(model, VehicleModelType.Base.INSTANCE)
                            || Intrinsics.areEqual(model, VehicleModelType.Ninebot.INSTANCE)
                            || !Intrinsics.areEqual(model, VehicleModelType.Mimida.INSTANCE) ? icons.getKickScooter100Icon()
                            : (BitmapDescriptor) icons.kickScooterXl100Icon$delegate.getValue();
                } else {
                    icon = (BitmapDescriptor) icons.kickScooterIcon$delegate.getValue();
                }
            }
        } else if (Intrinsics.areEqual(type, VehicleType.EBicycle.INSTANCE)) {
            if (vehicle.getSelected() && vehicle.getReserved()) {
                icon = (BitmapDescriptor) icons.eBicycleReservedSelectedIcon$delegate.getValue();
            } else if (vehicle.getSelected()) {
                icon = (BitmapDescriptor) icons.eBicycleSelectedIcon$delegate.getValue();
            } else if (vehicle.getReserved()) {
                icon = (BitmapDescriptor) icons.eBicycleReservedIcon$delegate.getValue();
            } else {
                // Same bands, boundary order and fallback as the kick scooter branch, but with no
                // model check.
                Integer powerInPercent = vehicle.getPowerInPercent();
                if (powerInPercent != null && new IntRange(0, 25).contains(powerInPercent.intValue())) {
                    icon = (BitmapDescriptor) icons.eBicycle25Icon$delegate.getValue();
                } else if (powerInPercent != null && new IntRange(26, 50).contains(powerInPercent.intValue())) {
                    icon = (BitmapDescriptor) icons.eBicycle50Icon$delegate.getValue();
                } else if (powerInPercent != null && new IntRange(51, 75).contains(powerInPercent.intValue())) {
                    icon = (BitmapDescriptor) icons.eBicycle75Icon$delegate.getValue();
                } else if (powerInPercent != null && new IntRange(75, 100).contains(powerInPercent.intValue())) {
                    icon = (BitmapDescriptor) icons.eBicycle100Icon$delegate.getValue();
                } else {
                    icon = (BitmapDescriptor) icons.eBicycleIcon$delegate.getValue();
                }
            }
        } else {
            // All, Other and any remaining type use the default bicycle icon
            if (!Intrinsics.areEqual(type, VehicleType.All.INSTANCE)) {
                boolean isOther = type instanceof VehicleType.Other;
            }
            icon = icons.getBicycleIcon();
        }

        markerOptions.icon(icon);
        // Centres the icon on the vehicle's coordinates rather than placing its bottom edge at the
        // point.
        markerOptions.anchor(0.5F, 0.5F);
        // Selected vehicles are drawn above the others
        float zIndex;
        // Clusters use 1 as well, so a selected vehicle sits above both idle vehicles and cluster
        // markers.
        if (vehicle.getSelected()) {
            zIndex = 2.0F;
        } else {
            zIndex = 1.0F;
        }
        markerOptions.zIndex(zIndex);
    }

    // Cluster icons are drawn from the inflated layout once per bucket and cached
    @Override
    protected void onBeforeClusterRendered(Cluster<VehicleClusterItem> cluster, MarkerOptions markerOptions) {
        // Clusters whose sizes fall in the same bucket share one label and one cached bitmap.
        int clustersCount = this.getBucket(cluster);
        BitmapDescriptor icon = this.iconCache.get(clustersCount);
        TextView cnt = (TextView) this.countView.getValue();
        // The text is set before the cache check so that, on a miss, the bitmap drawn below
        // already shows this bucket's label.
        cnt.setText(getClusterText(clustersCount));

        if (icon == null) {
            View view = (View) clusterView.getValue();
            Intrinsics.checkNotNullExpressionValue(view, "clusterView");
            // -2 is WRAP_CONTENT; with measure specs of mode 0 (UNSPECIFIED), the view sizes
            // itself to its content, which can change with the label's length.
            view.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
            view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            // The bitmap matches the measured size exactly, and ARGB_8888 keeps the layout's
            // transparent areas transparent on the map.
            Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(canvas);
            Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");

            icon = BitmapDescriptorFactory.fromBitmap(bitmap);
            // Stored under the bucket, so later clusters in this bucket skip inflating, measuring
            // and drawing.
            this.iconCache.put(clustersCount, icon);
        }

        markerOptions.icon(icon);
        markerOptions.anchor(0.5F, 0.5F);
        // Fixed at 1, below selected single markers, which use 2.
        markerOptions.zIndex(1.0F);
    }
}
