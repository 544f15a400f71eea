/*
 * Builds map-marker icons for bicycles, e-bicycles and kick scooters. Each variant is held in its
 * own Kotlin lazy delegate, so its bitmap is made on first access and then reused. The constructor
 * only creates the delegates. Each delegate wraps an inner loader whose invoke calls one of two
 * static helpers with the outer instance and a drawable resource. Bicycle variants are drawn at
 * the drawable's intrinsic size, while e-bicycle and kick scooter variants are decoded and scaled
 * to 52 by 52 dp.
 */
package app.mapping;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import app.utils.DimensionUtils;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ua.com.bikenow.R;

public final class VehicleIconProvider {
    /**
     * Every loader reads resources through this context, and the provider keeps it in a final
     * field for its whole lifetime.
     */
    public final Context context;
    /**
     * Each delegate field caches one icon. LazyKt.lazy without a mode uses synchronized
     * initialization, so concurrent first reads build the bitmap only once.
     */
    public final Lazy bicycleIcon$delegate;
    public final Lazy bicycleReservedSelectedIcon$delegate;
    public final Lazy bicycleReservedIcon$delegate;
    public final Lazy bicycleSelectedIcon$delegate;
    public final Lazy eBicycleIcon$delegate;
    /**
     * The 25, 50, 75 and 100 delegates each load the drawable with the same numeric suffix.
     */
    public final Lazy eBicycle25Icon$delegate;
    public final Lazy eBicycle50Icon$delegate;
    public final Lazy eBicycle75Icon$delegate;
    public final Lazy eBicycle100Icon$delegate;
    public final Lazy eBicycleReservedSelectedIcon$delegate;
    public final Lazy eBicycleReservedIcon$delegate;
    public final Lazy eBicycleSelectedIcon$delegate;
    public final Lazy kickScooterIcon$delegate;
    public final Lazy kickScooter25Icon$delegate;
    public final Lazy kickScooter50Icon$delegate;
    public final Lazy kickScooter75Icon$delegate;
    public final Lazy kickScooter100Icon$delegate;
    /**
     * The Xl delegates come only in the four numbered variants, with no unsuffixed, reserved or
     * selected form.
     */
    public final Lazy kickScooterXl25Icon$delegate;
    public final Lazy kickScooterXl50Icon$delegate;
    public final Lazy kickScooterXl75Icon$delegate;
    public final Lazy kickScooterXl100Icon$delegate;
    public final Lazy kickScooterReservedSelectedIcon$delegate;
    public final Lazy kickScooterReservedIcon$delegate;
    public final Lazy kickScooterSelectedIcon$delegate;

    // Renders the drawable at its intrinsic size into a bitmap icon
    public static final BitmapDescriptor loadDrawableIcon(VehicleIconProvider provider, int drawableRes) {
        // If getDrawable returns null, the helper returns null, and that null becomes the cached
        // icon.
        Drawable drawable = provider.context.getDrawable(drawableRes);
        BitmapDescriptor icon;
        if (drawable != null) {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            // Bounds must be set before draw, because a drawable with default empty bounds paints
            // nothing. Here the bounds match the bitmap exactly.
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            // Both intrinsic dimensions must be positive. createBitmap rejects zero or negative
            // sizes, and a drawable without an intrinsic size reports -1. ARGB_8888 keeps the
            // transparent background around the shape.
            Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
            drawable.draw(new Canvas(bitmap));
            icon = BitmapDescriptorFactory.fromBitmap(bitmap);
        } else {
            icon = null;
        }
        return icon;
    }

    // Width and height fall back to 52 dp when their bit is set in the mask
    public static BitmapDescriptor loadScaledIcon(VehicleIconProvider provider, int drawableRes, int widthDp, int heightDp, int mask) {
        // Bit 2 replaces the width and bit 4 replaces the height. Each loader in this class passes
        // mask 6 with zero sizes: 6 & 2 = 2 and 6 & 4 = 4, so both select 52 and the zeros are
        // never used.
        int width = (mask & 2) != 0 ? 52 : widthDp;
        int height = (mask & 4) != 0 ? 52 : heightDp;
        // decodeResource returns null for resources it cannot decode as a raster image, such as
        // vector XML, and createScaledBitmap then fails. Otherwise the bitmap is stretched to the
        // dp sizes passed through DimensionUtils.dpToPx. The false argument turns filtering off,
        // so scaling takes nearest pixels.
        return BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(provider.context.getResources(), drawableRes),
                DimensionUtils.dpToPx(provider.context, width), DimensionUtils.dpToPx(provider.context, height), false));
    }

    /**
     * Only the context is checked and stored up front; no drawable is read until a getter first
     * asks for its icon.
     */
    public VehicleIconProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.bicycleIcon$delegate = LazyKt.lazy(new BicycleIconLoader());
        this.bicycleReservedSelectedIcon$delegate = LazyKt.lazy(new BicycleReservedSelectedIconLoader());
        this.bicycleReservedIcon$delegate = LazyKt.lazy(new BicycleReservedIconLoader());
        this.bicycleSelectedIcon$delegate = LazyKt.lazy(new BicycleSelectedIconLoader());
        this.eBicycleIcon$delegate = LazyKt.lazy(new EBicycleIconLoader());
        this.eBicycle25Icon$delegate = LazyKt.lazy(new EBicycle25IconLoader());
        this.eBicycle50Icon$delegate = LazyKt.lazy(new EBicycle50IconLoader());
        this.eBicycle75Icon$delegate = LazyKt.lazy(new EBicycle75IconLoader());
        this.eBicycle100Icon$delegate = LazyKt.lazy(new EBicycle100IconLoader());
        this.eBicycleReservedSelectedIcon$delegate = LazyKt.lazy(new EBicycleReservedSelectedIconLoader());
        this.eBicycleReservedIcon$delegate = LazyKt.lazy(new EBicycleReservedIconLoader());
        this.eBicycleSelectedIcon$delegate = LazyKt.lazy(new EBicycleSelectedIconLoader());
        this.kickScooterIcon$delegate = LazyKt.lazy(new KickScooterIconLoader());
        this.kickScooter25Icon$delegate = LazyKt.lazy(new KickScooter25IconLoader());
        this.kickScooter50Icon$delegate = LazyKt.lazy(new KickScooter50IconLoader());
        this.kickScooter75Icon$delegate = LazyKt.lazy(new KickScooter75IconLoader());
        this.kickScooter100Icon$delegate = LazyKt.lazy(new KickScooter100IconLoader());
        this.kickScooterXl25Icon$delegate = LazyKt.lazy(new KickScooterXl25IconLoader());
        this.kickScooterXl50Icon$delegate = LazyKt.lazy(new KickScooterXl50IconLoader());
        this.kickScooterXl75Icon$delegate = LazyKt.lazy(new KickScooterXl75IconLoader());
        this.kickScooterXl100Icon$delegate = LazyKt.lazy(new KickScooterXl100IconLoader());
        this.kickScooterReservedSelectedIcon$delegate = LazyKt.lazy(new KickScooterReservedSelectedIconLoader());
        this.kickScooterReservedIcon$delegate = LazyKt.lazy(new KickScooterReservedIconLoader());
        this.kickScooterSelectedIcon$delegate = LazyKt.lazy(new KickScooterSelectedIconLoader());
    }

    public final BitmapDescriptor getBicycleIcon() {
        // The first call runs BicycleIconLoader and may return null when getDrawable gave none.
        // Later calls return the cached value, including a cached null.
        return (BitmapDescriptor) this.bicycleIcon$delegate.getValue();
    }

    public final BitmapDescriptor getKickScooter25Icon() {
        // Returns the scaled kick_scooter_25 bitmap, decoding and scaling it only on the first
        // call.
        return (BitmapDescriptor) this.kickScooter25Icon$delegate.getValue();
    }

    public final BitmapDescriptor getKickScooter50Icon() {
        // Same pattern for kick_scooter_50: built on first access, then reused.
        return (BitmapDescriptor) this.kickScooter50Icon$delegate.getValue();
    }

    public final BitmapDescriptor getKickScooter75Icon() {
        // Same pattern for kick_scooter_75.
        return (BitmapDescriptor) this.kickScooter75Icon$delegate.getValue();
    }

    public final BitmapDescriptor getKickScooter100Icon() {
        // Same pattern for kick_scooter_100, the last of the exposed getters.
        return (BitmapDescriptor) this.kickScooter100Icon$delegate.getValue();
    }

    /**
     * Arity-0 Kotlin Lambda (super(0)) used as a lazy initializer. As an inner class, it reaches
     * the provider through VehicleIconProvider.this.
     */
    private final class BicycleIconLoader extends Lambda implements Function0 {
        BicycleIconLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return VehicleIconProvider.loadDrawableIcon(VehicleIconProvider.this, R.drawable.bicycle);
        }
    }

    /**
     * Draws bicycle_reserved_selected unscaled; like the other bicycle loaders, it can yield null.
     */
    private final class BicycleReservedSelectedIconLoader extends Lambda implements Function0 {
        BicycleReservedSelectedIconLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return VehicleIconProvider.loadDrawableIcon(VehicleIconProvider.this, R.drawable.bicycle_reserved_selected);
        }
    }

    /**
     * Initializer for the reserved bicycle icon, drawn at intrinsic size from bicycle_reserved.
     */
    private final class BicycleReservedIconLoader extends Lambda implements Function0 {
        BicycleReservedIconLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return VehicleIconProvider.loadDrawableIcon(VehicleIconProvider.this, R.drawable.bicycle_reserved);
        }
    }

    /**
     * Initializer for the selected bicycle icon, drawn at intrinsic size from bicycle_selected.
     */
    private final class BicycleSelectedIconLoader extends Lambda implements Function0 {
        BicycleSelectedIconLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return VehicleIconProvider.loadDrawableIcon(VehicleIconProvider.this, R.drawable.bicycle_selected);
        }
    }

    /**
     * First of the scaled loaders: zero sizes with mask 6 give a 52 by 52 dp bitmap from
     * e_bicycle.
     */
    private final class EBicycleIconLoader extends Lambda implements Function0 {
        EBicycleIconLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return VehicleIconProvider.loadScaledIcon(VehicleIconProvider.this, R.drawable.e_bicycle, 0, 0, 6);
        }
    }

    /**
     * Scales e_bicycle_25 to the same 52 dp square.
     */
    private final class EBicycle25IconLoader extends Lambda implements Function0 {
        EBicycle25IconLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return VehicleIconProvider.loadScaledIcon(VehicleIconProvider.this, R.drawable.e_bicycle_25, 0, 0, 6);
        }
    }

    /**
     * Scales e_bicycle_50 to 52 dp square.
     */
    private final class EBicycle50IconLoader extends Lambda implements Function0 {
        EBicycle50IconLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return VehicleIconProvider.loadScaledIcon(VehicleIconProvider.this, R.drawable.e_bicycle_50, 0, 0, 6);
        }
    }

    /**
     * Scales e_bicycle_75 to 52 dp square.
     */
    private final class EBicycle75IconLoader extends Lambda implements Function0 {
        EBicycle75IconLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return VehicleIconProvider.loadScaledIcon(VehicleIconProvider.this, R.drawable.e_bicycle_75, 0, 0, 6);
        }
    }

    /**
     * Scales e_bicycle_100 to 52 dp square.
     */
    private final class EBicycle100IconLoader extends Lambda implements Function0 {
        EBicycle100IconLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return VehicleIconProvider.loadScaledIcon(VehicleIconProvider.this, R.drawable.e_bicycle_100, 0, 0, 6);
        }
    }

    /**
     * Reserved-and-selected e-bicycle icon, decoded with BitmapFactory, so the resource must be a
     * raster image.
     */
    private final class EBicycleReservedSelectedIconLoader extends Lambda implements Function0 {
        EBicycleReservedSelectedIconLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return VehicleIconProvider.loadScaledIcon(VehicleIconProvider.this, R.drawable.e_bicycle_reserved_selected, 0, 0, 6);
        }
    }

    /**
     * Reserved e-bicycle icon at 52 dp.
     */
    private final class EBicycleReservedIconLoader extends Lambda implements Function0 {
        EBicycleReservedIconLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return VehicleIconProvider.loadScaledIcon(VehicleIconProvider.this, R.drawable.e_bicycle_reserved, 0, 0, 6);
        }
    }

    /**
     * Selected e-bicycle icon at 52 dp.
     */
    private final class EBicycleSelectedIconLoader extends Lambda implements Function0 {
        EBicycleSelectedIconLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return VehicleIconProvider.loadScaledIcon(VehicleIconProvider.this, R.drawable.e_bicycle_selected, 0, 0, 6);
        }
    }

    /**
     * Plain kick scooter icon, scaled like the e-bicycle ones rather than drawn at intrinsic size.
     */
    private final class KickScooterIconLoader extends Lambda implements Function0 {
        KickScooterIconLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return VehicleIconProvider.loadScaledIcon(VehicleIconProvider.this, R.drawable.kick_scooter, 0, 0, 6);
        }
    }

    /**
     * Backs getKickScooter25Icon with kick_scooter_25.
     */
    private final class KickScooter25IconLoader extends Lambda implements Function0 {
        KickScooter25IconLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return VehicleIconProvider.loadScaledIcon(VehicleIconProvider.this, R.drawable.kick_scooter_25, 0, 0, 6);
        }
    }

    /**
     * Backs getKickScooter50Icon with kick_scooter_50.
     */
    private final class KickScooter50IconLoader extends Lambda implements Function0 {
        KickScooter50IconLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return VehicleIconProvider.loadScaledIcon(VehicleIconProvider.this, R.drawable.kick_scooter_50, 0, 0, 6);
        }
    }

    /**
     * Backs getKickScooter75Icon with kick_scooter_75.
     */
    private final class KickScooter75IconLoader extends Lambda implements Function0 {
        KickScooter75IconLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return VehicleIconProvider.loadScaledIcon(VehicleIconProvider.this, R.drawable.kick_scooter_75, 0, 0, 6);
        }
    }

    /**
     * Backs getKickScooter100Icon with kick_scooter_100.
     */
    private final class KickScooter100IconLoader extends Lambda implements Function0 {
        KickScooter100IconLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return VehicleIconProvider.loadScaledIcon(VehicleIconProvider.this, R.drawable.kick_scooter_100, 0, 0, 6);
        }
    }

    /**
     * Xl scooter at the 25 level, also forced to 52 dp, so it renders the same size as the regular
     * scooter icons.
     */
    private final class KickScooterXl25IconLoader extends Lambda implements Function0 {
        KickScooterXl25IconLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return VehicleIconProvider.loadScaledIcon(VehicleIconProvider.this, R.drawable.kick_scooter_xl_25, 0, 0, 6);
        }
    }

    /**
     * Xl scooter at the 50 level, 52 dp square.
     */
    private final class KickScooterXl50IconLoader extends Lambda implements Function0 {
        KickScooterXl50IconLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return VehicleIconProvider.loadScaledIcon(VehicleIconProvider.this, R.drawable.kick_scooter_xl_50, 0, 0, 6);
        }
    }

    /**
     * Xl scooter at the 75 level, 52 dp square.
     */
    private final class KickScooterXl75IconLoader extends Lambda implements Function0 {
        KickScooterXl75IconLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return VehicleIconProvider.loadScaledIcon(VehicleIconProvider.this, R.drawable.kick_scooter_xl_75, 0, 0, 6);
        }
    }

    /**
     * Xl scooter at the 100 level, 52 dp square.
     */
    private final class KickScooterXl100IconLoader extends Lambda implements Function0 {
        KickScooterXl100IconLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return VehicleIconProvider.loadScaledIcon(VehicleIconProvider.this, R.drawable.kick_scooter_xl_100, 0, 0, 6);
        }
    }

    /**
     * Reserved-and-selected kick scooter icon, scaled to 52 dp.
     */
    private final class KickScooterReservedSelectedIconLoader extends Lambda implements Function0 {
        KickScooterReservedSelectedIconLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return VehicleIconProvider.loadScaledIcon(VehicleIconProvider.this, R.drawable.kick_scooter_reserved_selected, 0, 0, 6);
        }
    }

    /**
     * Reserved kick scooter icon, scaled to 52 dp.
     */
    private final class KickScooterReservedIconLoader extends Lambda implements Function0 {
        KickScooterReservedIconLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return VehicleIconProvider.loadScaledIcon(VehicleIconProvider.this, R.drawable.kick_scooter_reserved, 0, 0, 6);
        }
    }

    /**
     * Selected kick scooter icon; the last delegate the constructor creates.
     */
    private final class KickScooterSelectedIconLoader extends Lambda implements Function0 {
        KickScooterSelectedIconLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return VehicleIconProvider.loadScaledIcon(VehicleIconProvider.this, R.drawable.kick_scooter_selected, 0, 0, 6);
        }
    }
}
