/*
 * Observes two StartRentFragment streams, and kind chooses which one. With kind 0 an error message
 * arrives and is shown in a dialog. With any other kind the subscription list arrives and is
 * passed to the fragment's vehicle adapter.
 */
package app.rent.start;

import androidx.lifecycle.Observer;

import by.solrivo.ui.screens.rent.start.StartRentFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

public final class RentStartObserver implements Observer<Object> {
    public final int kind;
    public final StartRentFragment fragment;


    public RentStartObserver(StartRentFragment startRentFragment, int kind) {
        this.kind = kind;
        this.fragment = startRentFragment;
    }


    @Override
    public final void onChanged(Object obj) {
        // Only 0 is tested; every other value, not just 1, falls to the list branch.
        switch (this.kind) {
            case 0:
                final StartRentFragment startRentFragment = this.fragment;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(startRentFragment, "this$0");
                // A null message shows nothing. A non-null one opens an info dialog titled with
                // R.string.error, whose action is a CloseRentHandler for the fragment.
                if (str != null) {
                    String title = startRentFragment.getString(R.string.error);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.error)");
                    startRentFragment.showInfoDialogWithAction(title, str, new by.solrivo.ui.screens.rent.start.CloseRentHandler(startRentFragment));
                    return;
                }
                return;
            default:
                final StartRentFragment startRentFragment2 = this.fragment;
                List<SubscriptionModelItem> list = (List) obj;
                Intrinsics.checkNotNullParameter(startRentFragment2, "this$0");
                final VehicleSubscriptionAdapter vehicleSubscriptionAdapter = startRentFragment2.getVehicleAdapter();
                // A null list fails here with a NullPointerException before the adapter sees it.
                Intrinsics.checkNotNullExpressionValue(list, "it");
                vehicleSubscriptionAdapter.submitItems(list);
                return;
        }
    }
}
