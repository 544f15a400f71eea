/*
 * Reacts to a VehicleModel emission for StartRentFragment by making sure the matching Bluetooth
 * service is bound. For an online vehicle the type chooses the service: Bicycle and EBicycle need
 * BikeService, KickScooter needs ScooterService, and any other type does nothing. Each protocol
 * branch (Omni, Jimi, Teltonika and the rest) applies this same type mapping. If the fragment's
 * bleService already is the needed class, the fragment's VehicleViewModel is told the profile
 * changed instead of binding again. Otherwise the service is bound through the fragment's
 * serviceConnection. An offline vehicle triggers the view model's offlineEvent.
 */
package app.rent.start;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import by.solrivo.domain.models.VehicleModel;
import by.solrivo.domain.models.VehicleProtocol;
import by.solrivo.domain.models.VehicleType;
import by.solrivo.ui.screens.rent.start.StartRentFragment;
import by.soltavex.ble.library.service.BikeService;
import by.soltavex.ble.library.service.ScooterService;

import app.ui.dialog.SubscriptionMapper;

import kotlin.jvm.internal.Intrinsics;

import app.vehicle.VehicleViewModel;

import app.ui.base2.BaseFragment;

public final class VehicleConnectObserver implements Observer {
    public final StartRentFragment fragment;
    public final StartRentViewModel viewModel;


    public VehicleConnectObserver(StartRentFragment startRentFragment, StartRentViewModel startRentViewModel) {
        this.fragment = startRentFragment;
        this.viewModel = startRentViewModel;
    }


    /**
     * A null emission fails at getOnline with a NullPointerException, since the model is not
     * null-checked first.
     */
    @Override
    public final void onChanged(Object obj) {
        final StartRentFragment startRentFragment = this.fragment;
        final StartRentViewModel startRentViewModel = this.viewModel;
        VehicleModel vehicleModel = (VehicleModel) obj;

        Intrinsics.checkNotNullParameter(startRentFragment, "this$0");
        Intrinsics.checkNotNullParameter(startRentViewModel, "$this_null");
        // Only online vehicles reach any binding; offline ones go straight to offlineEvent at the
        // end.
        if (vehicleModel.getOnline()) {
            VehicleProtocol protocol = vehicleModel.getProtocol();
            Context context;
            Intent intent;
            // Protocols are compared by equality with their singleton instances. A protocol that
            // is none of Omni, Jimi or Teltonika still reaches the generic branch below, so it is
            // also bound by type.
            if (Intrinsics.areEqual(protocol, VehicleProtocol.Omni.INSTANCE)) {
                VehicleType type = vehicleModel.getType();
                // A type that is neither Bicycle nor EBicycle must be KickScooter to go on. Any
                // other type returns with no bind and no offline event.
                if (!Intrinsics.areEqual(type, VehicleType.Bicycle.INSTANCE) && !Intrinsics.areEqual(type, VehicleType.EBicycle.INSTANCE)) {
                    if (!Intrinsics.areEqual(type, VehicleType.KickScooter.INSTANCE)) {
                        return;
                    }
                    // An existing ScooterService is reused. The cast assumes the fragment's view
                    // model is a VehicleViewModel, and onProfileChanged is called in place of a
                    // second bind.
                    if (startRentFragment.bleService instanceof ScooterService) {
                        ((VehicleViewModel) ((BaseFragment) startRentFragment).getViewModel()).onProfileChanged();
                        return;
                    }
                    startRentFragment.serviceBound = true;
                    intent = new Intent(startRentFragment.getContext(), ScooterService.class);
                    context = startRentFragment.getContext();
                    // A fragment with no context returns here, before any bind.
                    if (context == null) {
                        return;
                    }
                    // Binds with the fragment's serviceConnection, which receives the service once
                    // the platform connects it.
                    context.bindService(intent, startRentFragment.serviceConnection, 1);
                    return;
                }
                // A Bicycle or EBicycle under Omni reuses an existing BikeService, or else binds
                // BikeService the same way as the scooter path.
                if (startRentFragment.bleService instanceof BikeService) {
                    ((VehicleViewModel) ((BaseFragment) startRentFragment).getViewModel()).onProfileChanged();
                    return;
                }
                startRentFragment.serviceBound = true;
                intent = new Intent(startRentFragment.getContext(), BikeService.class);
                context = startRentFragment.getContext();
                if (context == null) {
                    return;
                }
                context.bindService(intent, startRentFragment.serviceConnection, 1);
                return;
            }
            // Jimi skips this block and uses the mapping after it; Teltonika and all other
            // protocols are handled inside.
            if (!Intrinsics.areEqual(protocol, VehicleProtocol.Jimi.INSTANCE)) {
                boolean teltonika = Intrinsics.areEqual(protocol, VehicleProtocol.Teltonika.INSTANCE);
                VehicleType type = vehicleModel.getType();
                // Traced case: a Teltonika KickScooter while bleService holds a BikeService. The
                // type is not a bicycle, it is KickScooter, and bleService is not a
                // ScooterService, so ScooterService is bound at the shared call below.
                if (teltonika) {
                    if (Intrinsics.areEqual(type, VehicleType.Bicycle.INSTANCE) || Intrinsics.areEqual(type, VehicleType.EBicycle.INSTANCE)) {
                        if (startRentFragment.bleService instanceof BikeService) {
                            ((VehicleViewModel) ((BaseFragment) startRentFragment).getViewModel()).onProfileChanged();
                            return;
                        }
                        startRentFragment.serviceBound = true;
                        intent = new Intent(startRentFragment.getContext(), BikeService.class);
                        context = startRentFragment.getContext();
                        if (context == null) {
                            return;
                        }
                    } else {
                        if (!Intrinsics.areEqual(type, VehicleType.KickScooter.INSTANCE)) {
                            return;
                        }
                        if (startRentFragment.bleService instanceof ScooterService) {
                            ((VehicleViewModel) ((BaseFragment) startRentFragment).getViewModel()).onProfileChanged();
                            return;
                        }
                        startRentFragment.serviceBound = true;
                        intent = new Intent(startRentFragment.getContext(), ScooterService.class);
                        context = startRentFragment.getContext();
                        if (context == null) {
                            return;
                        }
                    }
                } else if (Intrinsics.areEqual(type, VehicleType.Bicycle.INSTANCE) || Intrinsics.areEqual(type, VehicleType.EBicycle.INSTANCE)) {
                    if (startRentFragment.bleService instanceof BikeService) {
                        ((VehicleViewModel) ((BaseFragment) startRentFragment).getViewModel()).onProfileChanged();
                        return;
                    }
                    startRentFragment.serviceBound = true;
                    intent = new Intent(startRentFragment.getContext(), BikeService.class);
                    context = startRentFragment.getContext();
                    if (context == null) {
                        return;
                    }
                } else {
                    if (!Intrinsics.areEqual(type, VehicleType.KickScooter.INSTANCE)) {
                        return;
                    }
                    if (startRentFragment.bleService instanceof ScooterService) {
                        ((VehicleViewModel) ((BaseFragment) startRentFragment).getViewModel()).onProfileChanged();
                        return;
                    }
                    startRentFragment.serviceBound = true;
                    intent = new Intent(startRentFragment.getContext(), ScooterService.class);
                    context = startRentFragment.getContext();
                    if (context == null) {
                        return;
                    }
                }
                // Shared bind for the Teltonika and generic branches; every path that reaches it
                // has set intent and a non-null context.
                context.bindService(intent, startRentFragment.serviceConnection, 1);
                return;
            }
            // Jimi protocol: the same type mapping as the other branches.
            VehicleType type = vehicleModel.getType();
            if (Intrinsics.areEqual(type, VehicleType.Bicycle.INSTANCE) || Intrinsics.areEqual(type, VehicleType.EBicycle.INSTANCE)) {
                if (startRentFragment.bleService instanceof BikeService) {
                    ((VehicleViewModel) ((BaseFragment) startRentFragment).getViewModel()).onProfileChanged();
                    return;
                }
                startRentFragment.serviceBound = true;
                intent = new Intent(startRentFragment.getContext(), BikeService.class);
                context = startRentFragment.getContext();
                if (context == null) {
                    return;
                }
            } else {
                if (!Intrinsics.areEqual(type, VehicleType.KickScooter.INSTANCE)) {
                    return;
                }
                if (startRentFragment.bleService instanceof ScooterService) {
                    ((VehicleViewModel) ((BaseFragment) startRentFragment).getViewModel()).onProfileChanged();
                    return;
                }
                startRentFragment.serviceBound = true;
                intent = new Intent(startRentFragment.getContext(), ScooterService.class);
                context = startRentFragment.getContext();
                if (context == null) {
                    return;
                }
            }
            // Shared bind for the Jimi branch; context is non-null here.
            context.bindService(intent, startRentFragment.serviceConnection, 1);
            return;
        }
        // Reached only when getOnline is false, because every online path returns earlier.
        SubscriptionMapper.trigger(startRentViewModel.offlineEvent);
    }
}
