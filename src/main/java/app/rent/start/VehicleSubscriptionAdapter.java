package app.rent.start;

import app.databinding.TripTypeBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.o;

import bh.Unit;

import java.util.List;

import app.events2.EventsDiffCallback;

import mh.Function1;

import nh.Intrinsics;

import app.ui.BindingListAdapter;
import app.ui.BindingViewHolder;

import app.list.CallbackAdapter;

import ua.com.bikenow.R;

/**
 * Shows SubscriptionModelItem rows using item_vehicle_subscription, and every row binds the same
 * view model.
 */
public final class VehicleSubscriptionAdapter extends BindingListAdapter {
    public final StartRentViewModel viewModel;

    public VehicleSubscriptionAdapter(StartRentViewModel startRentViewModel, Function1<? super SubscriptionModelItem, Unit> function1) {
        super(function1);
        Intrinsics.e(startRentViewModel, "viewModel");
        this.viewModel = startRentViewModel;
    }

    @Override
    public BindingViewHolder createViewHolder(ViewDataBinding viewDataBinding, Function1 function1) {
        Intrinsics.e(viewDataBinding, "binding");
        Intrinsics.e(function1, "clickListener");
        TripTypeBinding tripTypeBinding = (TripTypeBinding) viewDataBinding;
        // Every row gets the same StartRentViewModel as its trip type variable.
        tripTypeBinding.setTripType(this.viewModel);
        return new CallbackAdapter(tripTypeBinding, function1);
    }

    @Override
    public androidx.databinding.ViewDataBinding inflateBinding (LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        Intrinsics.e(layoutInflater, "inflater");
        Intrinsics.e(viewGroup, "parent");
        int i = TripTypeBinding.LAYOUT;
        androidx.databinding.e_2 component = androidx.databinding.g_2.a;
        TripTypeBinding tripTypeBinding = (TripTypeBinding) ViewDataBinding.k(layoutInflater, R.layout.item_vehicle_subscription, viewGroup, attachToRoot, null);
        Intrinsics.d(tripTypeBinding, "inflate(inflater, parent, attachToRoot)");
        return tripTypeBinding;
    }

    @Override
    public o.b_2 createDiffCallback(List list) {
        Intrinsics.e(list, "newItems");
        // The diff compares this.items, the list currently shown, with newItems.
        return new EventsDiffCallback(this.items, list, 4);
    }
}
