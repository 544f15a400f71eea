package app.rent.start;

import android.os.Build;

import androidx.lifecycle.g0_2;

import by.solrivo.domain.models.VehicleModel;
import by.solrivo.domain.models.VehicleType;
import by.solrivo.ui.screens.rent.start.StartRentFragment;

import app.ui.dialog.SubscriptionMapper;

import d1.NavOptions;

import nh.Intrinsics;

import r2.BannerModel;

import u5.BannerFragment;

import ua.com.bikenow.R;

/**
 * kind 0 opens the banner for a (type, price, banner) triple. Any other kind connects to the
 * emitted vehicle.
 */
public final class RentVehicleObserver implements g0_2 {
    public final int kind;
    public final StartRentFragment fragment;


    public RentVehicleObserver(StartRentFragment startRentFragment, int kind) {
        this.kind = kind;
        this.fragment = startRentFragment;
    }


    @Override
    public final void d(Object obj) {
        switch (this.kind) {
            case 0:
                final StartRentFragment startRentFragment = this.fragment;
                bh.l_2 triple = (bh.l_2) obj;
                Intrinsics.e(startRentFragment, "this$0");
                // From API 31, Bluetooth scan and connect are runtime permissions. They are
                // requested with code 4078 only when both are denied, and the banner is then
                // skipped. With only one denied, the banner still opens.
                if (Build.VERSION.SDK_INT >= 31) {
                    int defaultFlags = StartRentFragment.DEFAULT_FLAGS;
                    if (startRentFragment.isPermissionDenied("android.permission.BLUETOOTH_SCAN") && startRentFragment.isPermissionDenied("android.permission.BLUETOOTH_CONNECT")) {
                        startRentFragment.requestPermissionsIfNeeded(new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"}, 4078);
                        return;
                    }
                }
                by.solrivo.ui.screens.rent.start.UpdateMoneyAction updateMoney = new by.solrivo.ui.screens.rent.start.UpdateMoneyAction(startRentFragment);
                VehicleType vehicleType = (VehicleType) triple.s;
                String priceString = (String) triple.t;
                // The banner model is not checked; only the vehicle type and price must be
                // non-null.
                BannerModel bannerModel = (BannerModel) triple.u;

                Intrinsics.e(vehicleType, "vehicleType");
                Intrinsics.e(priceString, "priceString");
                BannerFragment bannerFragment = new BannerFragment();
                bannerFragment.vehicleType = vehicleType;
                bannerFragment.onUpdateMoney = updateMoney;
                bannerFragment.banner = bannerModel;
                bannerFragment.H0(startRentFragment.y(), BannerFragment.class.getCanonicalName());
                return;
            default:
                final StartRentFragment startRentFragment2 = this.fragment;
                VehicleModel vehicleModel = (VehicleModel) obj;
                Intrinsics.e(startRentFragment2, "this$0");
                // When the device is not connected yet, the search dialog opens and a connection
                // starts. Otherwise the view model is marked connected and connectedEvent fires.
                if (!startRentFragment2.isDeviceConnected(vehicleModel.getMac())) {
                    SubscriptionMapper.findNavController(startRentFragment2).k(R.id.searchBluetoothDeviceDialog, null, new NavOptions(true, false, -1, false, false, -1, -1, -1, -1));
                    startRentFragment2.connectToDevice(vehicleModel.getNumber(), vehicleModel.getMac(), vehicleModel.getSKey());
                    return;
                }
                StartRentViewModel viewModel = startRentFragment2.getViewModel();
                viewModel.deviceConnected.j(Boolean.TRUE);
                SubscriptionMapper.call(viewModel.connectedEvent);
                return;
        }
    }
}
