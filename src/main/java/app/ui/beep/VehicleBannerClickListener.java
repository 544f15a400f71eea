package app.ui.beep;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.o;
import androidx.fragment.app.p_2;

import app.models.BannerModel;
import app.ui.banner.BannerFragment;

import by.solrivo.domain.models.VehicleModel;

import map.MapViewModel;

import nh.Intrinsics;

/**
 * One listener class serves two screens. kind decides how owner and payload are cast, so the
 * constructor arguments must match the kind or onClick throws ClassCastException.
 */
public final class VehicleBannerClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object payload;
    public final int kind;

    public VehicleBannerClickListener(o fragment, Object payload, int kind) {
        this.owner = fragment;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        int index;
        switch (kind) {
            case 0: {
                BeepDialogFragment owner = (BeepDialogFragment) this.owner;
                VehicleModel vehicle = (VehicleModel) payload;
                index = BeepDialogFragment.DEFAULT_INDEX;
                Intrinsics.e(owner, "this$0");
                Intrinsics.e(vehicle, "$vehicle");
                ((MapViewModel) owner.vmLazy.getValue()).select(vehicle.getNumber());
                owner.C0(false, false);
                break;
            }
            // Any kind other than 0 is a banner tap. owner must be a BannerFragment and payload a
            // BannerModel.
            default: {
                p_2 owner = (BannerFragment) this.owner;
                BannerModel bannerModel = (BannerModel) payload;
                index = BannerFragment.DEFAULT_POSITION;
                Intrinsics.e(owner, "this$0");
                Intrinsics.e(bannerModel, "$bannerModel");
                // Opens the banner's url with an ACTION_VIEW intent.
                owner.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(bannerModel.url)));
                break;
            }
        }
    }
}
