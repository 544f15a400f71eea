/*
 * Lists SubscriptionModelItems, as submitted by RentStartObserver, in a BindingListAdapter. Each
 * row is inflated from item_vehicle_subscription as a TripTypeBinding, given the
 * StartRentViewModel so the layout can read it, and wrapped in a CallbackAdapter that carries the
 * click listener. List updates are diffed by an EventsDiffCallback over the old and new items.
 */
package app.rent.start;

import app.databinding.TripTypeBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.Unit;

import java.util.List;

import app.events2.EventsDiffCallback;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ui.BindingListAdapter;
import app.ui.BindingViewHolder;

import app.list.CallbackAdapter;

import ua.com.bikenow.R;

public final class VehicleSubscriptionAdapter extends BindingListAdapter {
    public final StartRentViewModel viewModel;

    public VehicleSubscriptionAdapter(StartRentViewModel startRentViewModel, Function1<? super SubscriptionModelItem, Unit> function1) {
        super(function1);
        Intrinsics.checkNotNullParameter(startRentViewModel, "viewModel");
        this.viewModel = startRentViewModel;
    }

    @Override
    public BindingViewHolder createViewHolder(ViewDataBinding viewDataBinding, Function1 function1) {
        Intrinsics.checkNotNullParameter(viewDataBinding, "binding");
        Intrinsics.checkNotNullParameter(function1, "clickListener");
        // The cast expects the binding produced by inflateBinding; any other binding class throws
        // ClassCastException.
        TripTypeBinding tripTypeBinding = (TripTypeBinding) viewDataBinding;
        // Every row receives the same view model instance.
        tripTypeBinding.setTripType(this.viewModel);
        return new CallbackAdapter(tripTypeBinding, function1);
    }

    @Override
    public androidx.databinding.ViewDataBinding inflateBinding (LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is passed through unchanged, and a null inflate result fails the next check
        // with a NullPointerException.
        TripTypeBinding tripTypeBinding = (TripTypeBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_vehicle_subscription, viewGroup, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(tripTypeBinding, "inflate(inflater, parent, attachToRoot)");
        return tripTypeBinding;
    }

    @Override
    public DiffUtil.Callback createDiffCallback(List list) {
        Intrinsics.checkNotNullParameter(list, "newItems");
        // Diffs the adapter's current items against newItems; the third argument, 4, is passed
        // through as given.
        return new EventsDiffCallback(this.items, list, 4);
    }
}
