/*
 * Handles a click in one of two ways, chosen by kind. When kind is 0, the listener selects the
 * payload vehicle by its number in the owner dialog's MapViewModel and then dismisses the dialog.
 * Any other kind opens the payload banner's external URL. owner and payload are stored as Object
 * and cast on each click, so their types must match kind.
 */
package app.ui.beep;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import by.solrivo.data.local.db.entites.BannerModel;
import app.ui.banner.BannerFragment;

import by.solrivo.domain.models.VehicleModel;

import map.MapViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleBannerClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object payload;
    public final int kind;

    public VehicleBannerClickListener(Fragment fragment, Object payload, int kind) {
        this.owner = fragment;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        int index;
        // kind is fixed when the listener is built. For example, kind 0 expects a
        // BeepDialogFragment with a VehicleModel, and kind 1 expects a BannerFragment with a
        // BannerModel. A mismatch throws ClassCastException only when the user clicks.
        switch (kind) {
            case 0: {
                BeepDialogFragment owner = (BeepDialogFragment) this.owner;
                VehicleModel vehicle = (VehicleModel) payload;
                index = BeepDialogFragment.DEFAULT_INDEX;
                // Throws if the owner or payload is null.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(vehicle, "$vehicle");
                ((MapViewModel) owner.getViewModel()).selectVehicle(vehicle.getNumber());
                owner.dismiss();
                break;
            }
            default: {
                Fragment owner = (BannerFragment) this.owner;
                BannerModel bannerModel = (BannerModel) payload;
                index = BannerFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(bannerModel, "$bannerModel");
                // With ACTION_VIEW the system picks which app shows the link. startActivity throws
                // ActivityNotFoundException when no app can handle the URI.
                owner.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(bannerModel.externalUrl)));
                break;
            }
        }
    }
}
