/*
 * Observes two StartRentFragment streams, and kind selects which one. Kind 0 takes a Triple of
 * vehicle type, price string and banner. On API level 31 and above it first asks for the Bluetooth
 * scan and connect permissions if they are missing, then shows a BannerFragment whose money-update
 * callback is a RentButtonHandler. Any other kind takes a VehicleModel. If the vehicle is not
 * connected, it shows a search dialog and starts connecting; otherwise it marks the connection in
 * the view model.
 */
package app.rent.start;

import android.os.Build;

import androidx.lifecycle.Observer;

import by.solrivo.domain.models.VehicleModel;
import by.solrivo.domain.models.VehicleType;
import by.solrivo.ui.screens.rent.start.StartRentFragment;

import app.ui.dialog.SubscriptionMapper;

import androidx.navigation.NavOptions;

import kotlin.jvm.internal.Intrinsics;

import by.solrivo.data.local.db.entites.BannerModel;

import app.ui.banner.BannerFragment;

import ua.com.bikenow.R;

public final class RentVehicleObserver implements Observer {
    public final int kind;
    public final StartRentFragment fragment;


    public RentVehicleObserver(StartRentFragment startRentFragment, int kind) {
        this.kind = kind;
        this.fragment = startRentFragment;
    }


    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                final StartRentFragment startRentFragment = this.fragment;
                kotlin.Triple triple = (kotlin.Triple) obj;
                Intrinsics.checkNotNullParameter(startRentFragment, "this$0");
                // The request is made only when both permissions are denied, and if either is
                // granted the banner is shown. After a request this emission shows no banner.
                if (Build.VERSION.SDK_INT >= 31) {
                    int defaultFlags = StartRentFragment.DEFAULT_FLAGS;
                    if (startRentFragment.isPermissionDenied("android.permission.BLUETOOTH_SCAN") && startRentFragment.isPermissionDenied("android.permission.BLUETOOTH_CONNECT")) {
                        startRentFragment.requestPermissionsIfNeeded(new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"}, 4078);
                        return;
                    }
                }
                by.solrivo.ui.screens.rent.start.RentButtonHandler updateMoney = new by.solrivo.ui.screens.rent.start.RentButtonHandler(startRentFragment);
                // Triple parts are cast by position, so the producer must emit them in the order
                // type, price, banner. Only the first two are null-checked, so a null banner is
                // passed to the fragment as is.
                VehicleType vehicleType = (VehicleType) triple.getFirst();
                String priceString = (String) triple.getSecond();
                BannerModel bannerModel = (BannerModel) triple.getThird();

                Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
                Intrinsics.checkNotNullParameter(priceString, "priceString");
                BannerFragment bannerFragment = new BannerFragment();
                bannerFragment.vehicleType = vehicleType;
                bannerFragment.onUpdateMoney = updateMoney;
                bannerFragment.banner = bannerModel;
                // The tag is the class's canonical name, so the dialog can be looked up in the
                // parent fragment manager by that name.
                bannerFragment.show(startRentFragment.getParentFragmentManager(), BannerFragment.class.getCanonicalName());
                return;
            default:
                final StartRentFragment startRentFragment2 = this.fragment;
                VehicleModel vehicleModel = (VehicleModel) obj;
                Intrinsics.checkNotNullParameter(startRentFragment2, "this$0");
                // Not connected: single-top navigation keeps a repeated emission from stacking a
                // second search dialog on top of the same one. The connection is then started with
                // the vehicle's number, MAC and sKey.
                if (!startRentFragment2.isDeviceConnected(vehicleModel.getMac())) {
                    SubscriptionMapper.findNavController(startRentFragment2).navigate(R.id.searchBluetoothDeviceDialog, null, new NavOptions.Builder().setLaunchSingleTop(true).build());
                    startRentFragment2.connectToDevice(vehicleModel.getNumber(), vehicleModel.getMac(), vehicleModel.getSKey());
                    return;
                }
                // Already connected: postValue sets deviceConnected asynchronously, then
                // connectedEvent fires, and no new connection attempt is made.
                StartRentViewModel viewModel = startRentFragment2.getViewModel();
                viewModel.deviceConnected.postValue(Boolean.TRUE);
                SubscriptionMapper.trigger(viewModel.connectedEvent);
                return;
        }
    }
}
