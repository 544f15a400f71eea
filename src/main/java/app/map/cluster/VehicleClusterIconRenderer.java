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

import nh.j_2;
import nh.l_2;

import ua.com.bikenow.R;

/**
 * Builds marker icons for single vehicles and for clusters. Cluster bitmaps are cached by their
 * count value, so each count is drawn only once.
 */
public final class VehicleClusterIconRenderer extends ee.b_2 {
    public final Context context;
    public final SparseArray<eb.a_2> iconCache = new SparseArray<>();
    public final bh.e_2 markerIcons;
    /**
     * Both providers below read context, which is only assigned after the super constructor
     * returns.
     */
    public final bh.e_2 clusterView = bh.f_2.d(new VehicleClusterIconRenderer.ClusterViewProvider());
    public final bh.e_2 countView = bh.f_2.d(new VehicleClusterIconRenderer.CountTextProvider());

    private final class ClusterViewProvider extends l_2 implements mh.a_2 {
        ClusterViewProvider() {
            super(0);
        }

        @Override
        public final View n() {
            return LayoutInflater.from(VehicleClusterIconRenderer.this.context).inflate(R.layout.layout_cluster, (ViewGroup) null);
        }
    }

    private final class CountTextProvider extends l_2 implements mh.a_2 {
        CountTextProvider() {
            super(0);
        }

        @Override
        public final TextView n() {
            // Looks up the count label inside the view returned by clusterView, so setting its
            // text changes what that view draws.
            return (TextView) ((View) VehicleClusterIconRenderer.this.clusterView.getValue()).findViewById(R.id.tvCount);
        }
    }

    private final class MarkerIconsProvider extends l_2 implements mh.a_2 {
        MarkerIconsProvider() {
            super(0);
        }

        @Override
        public final VehicleIconProvider n() {
            return new VehicleIconProvider(VehicleClusterIconRenderer.this.context);
        }
    }

    public VehicleClusterIconRenderer(Context context, cb.b_2 clusterManager, ce.c_2 clusterOptions) {
        super(context, clusterManager, clusterOptions);
        this.context = context;
        this.markerIcons = bh.f_2.d(new VehicleClusterIconRenderer.MarkerIconsProvider());
    }

    @Override
    public boolean m(ce.a_2 cluster) {
        return super.m(cluster);
    }

    // Picks the marker icon by vehicle type, selection/reservation state and charge level
    @Override
    public void k(ce.b_2 item, eb.h_2 markerOptions) {
        VehicleModel vehicle = ((VehicleClusterItem) item).vehicleModel;
        VehicleIconProvider icons = (VehicleIconProvider) this.markerIcons.getValue();
        VehicleType type = vehicle.getType();
        eb.a_2 icon;
        if (j_2.a(type, VehicleType.Bicycle.INSTANCE)) {
            if (vehicle.getSelected() && vehicle.getReserved()) {
                icon = (eb.a_2) icons.bicycleSelectedReservedIcon.getValue();
            } else if (vehicle.getSelected()) {
                icon = (eb.a_2) icons.bicycleSelectedIcon.getValue();
            } else if (vehicle.getReserved()) {
                icon = (eb.a_2) icons.bicycleReservedIcon.getValue();
            } else {
                icon = icons.getBicycleIcon();
            }
        } else if (j_2.a(type, VehicleType.KickScooter.INSTANCE)) {
            if (vehicle.getSelected() && vehicle.getReserved()) {
                icon = (eb.a_2) icons.scooterSelectedReservedIcon.getValue();
            } else if (vehicle.getSelected()) {
                icon = (eb.a_2) icons.scooterSelectedIcon.getValue();
            } else if (vehicle.getReserved()) {
                icon = (eb.a_2) icons.scooterReservedIcon.getValue();
            } else {
                // A null charge fails every range branch and falls through to the plain scooter
                // icon.
                Integer powerInPercent = vehicle.getPowerInPercent();
                if (powerInPercent != null && new sh.c_2(0, 25).d(powerInPercent.intValue())) {
                    VehicleModelType model = vehicle.getModel();
                    // The generic charge icon is used unless the model is Mimida. Only Mimida gets
                    // its own charge set.
                    icon = j_2.a(model, VehicleModelType.Base.INSTANCE)
                            || j_2.a(model, VehicleModelType.Ninebot.INSTANCE)
                            || !j_2.a(model, VehicleModelType.Mimida.INSTANCE) ? icons.getScooterCharge25Icon()
                            : (eb.a_2) icons.mimidaCharge25Icon.getValue();
                } else if (powerInPercent != null && new sh.c_2(26, 50).d(powerInPercent.intValue())) {
                    VehicleModelType model = vehicle.getModel();
                    icon = j_2.a(model, VehicleModelType.Base.INSTANCE)
                            || j_2.a(model, VehicleModelType.Ninebot.INSTANCE)
                            || !j_2.a(model, VehicleModelType.Mimida.INSTANCE) ? icons.getScooterCharge50Icon()
                            : (eb.a_2) icons.mimidaCharge50Icon.getValue();
                } else if (powerInPercent != null && new sh.c_2(51, 75).d(powerInPercent.intValue())) {
                    VehicleModelType model = vehicle.getModel();
                    icon = j_2.a(model, VehicleModelType.Base.INSTANCE)
                            || j_2.a(model, VehicleModelType.Ninebot.INSTANCE)
                            || !j_2.a(model, VehicleModelType.Mimida.INSTANCE) ? icons.getScooterCharge75Icon()
                            : (eb.a_2) icons.mimidaCharge75Icon.getValue();
                } else if (powerInPercent != null && new sh.c_2(75, 100).d(powerInPercent.intValue())) {
                    VehicleModelType model = vehicle.getModel();
                    icon = j_2.a(model, VehicleModelType.Base.INSTANCE)
                            || j_2.a(model, VehicleModelType.Ninebot.INSTANCE)
                            || !j_2.a(model, VehicleModelType.Mimida.INSTANCE) ? icons.getScooterCharge100Icon()
                            : (eb.a_2) icons.mimidaCharge100Icon.getValue();
                } else {
                    icon = (eb.a_2) icons.scooterIcon.getValue();
                }
            }
        } else if (j_2.a(type, VehicleType.EBicycle.INSTANCE)) {
            if (vehicle.getSelected() && vehicle.getReserved()) {
                icon = (eb.a_2) icons.eBicycleSelectedReservedIcon.getValue();
            } else if (vehicle.getSelected()) {
                icon = (eb.a_2) icons.eBicycleSelectedIcon.getValue();
            } else if (vehicle.getReserved()) {
                icon = (eb.a_2) icons.eBicycleReservedIcon.getValue();
            } else {
                // Same charge buckets as scooters, with no per-model variant. A null charge gives
                // the plain e-bicycle icon.
                Integer powerInPercent = vehicle.getPowerInPercent();
                if (powerInPercent != null && new sh.c_2(0, 25).d(powerInPercent.intValue())) {
                    icon = (eb.a_2) icons.eBicycleCharge25Icon.getValue();
                } else if (powerInPercent != null && new sh.c_2(26, 50).d(powerInPercent.intValue())) {
                    icon = (eb.a_2) icons.eBicycleCharge50Icon.getValue();
                } else if (powerInPercent != null && new sh.c_2(51, 75).d(powerInPercent.intValue())) {
                    icon = (eb.a_2) icons.eBicycleCharge75Icon.getValue();
                } else if (powerInPercent != null && new sh.c_2(75, 100).d(powerInPercent.intValue())) {
                    icon = (eb.a_2) icons.eBicycleCharge100Icon.getValue();
                } else {
                    icon = (eb.a_2) icons.eBicycleIcon.getValue();
                }
            }
        } else {
            // All, Other and any remaining type use the default bicycle icon
            if (!j_2.a(type, VehicleType.All.INSTANCE)) {
                boolean isOther = type instanceof VehicleType.Other;
            }
            // No branch leaves icon unassigned: every unmatched type ends here.
            icon = icons.getBicycleIcon();
        }

        markerOptions.v = icon;
        markerOptions.w = 0.5F;
        markerOptions.x = 0.5F;
        // Selected vehicles are drawn above the others
        float zIndex;
        if (vehicle.getSelected()) {
            zIndex = 2.0F;
        } else {
            zIndex = 1.0F;
        }
        // Unselected vehicles use 1.0, the same value clusters use. Only selected vehicles at 2.0
        // rise above clusters.
        markerOptions.F = zIndex;
    }

    // Cluster icons are drawn from the inflated layout once per bucket and cached
    @Override
    public void l(ce.a_2 cluster, eb.h_2 markerOptions) {
        // The count is the cache key. Each distinct value gets its own bitmap, and that bitmap is
        // reused for every later cluster with the same value.
        int clustersCount = this.i(cluster);
        eb.a_2 icon = this.iconCache.get(clustersCount);
        TextView cnt = (TextView) this.countView.getValue();
        // The text must be set before drawing so a newly rendered bitmap shows this count.
        cnt.setText(j(clustersCount));

        if (icon == null) {
            // One shared view is re-laid out and drawn for every new count, so it must not be kept
            // across calls in any other state.
            View view = (View) clusterView.getValue();
            j_2.d(view, "clusterView");
            // Wrap-content params combined with unspecified measure specs let the layout take its
            // natural size.
            view.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
            view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            // Bitmap size comes from the measured view. A layout measuring zero in either
            // dimension makes createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(canvas);
            j_2.d(bitmap, "bitmap");

            icon = e1.a_2.n(bitmap);
            this.iconCache.put(clustersCount, icon);
        }

        markerOptions.v = icon;
        markerOptions.w = 0.5F;
        markerOptions.x = 0.5F;
        // Same value as unselected vehicles, so clusters stay below selected vehicles.
        markerOptions.F = 1.0F;
    }
}
