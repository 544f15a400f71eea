/*
 * Observer for a Void event that passes a back press to the activity hosting the pay-debt detail
 * fragment.
 */
package by.solrivo.ui.screens.map.payDebt.payDebtDetail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class PayDebtDetailBackObserver implements Observer<Void> {
    public final PayDebtDetailFragment fragment;

    public PayDebtDetailBackObserver(PayDebtDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Void it) {
        ComponentActivity activity = this.fragment.getActivity();
        // getActivity returns null while the fragment is detached, and then the event is dropped.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
