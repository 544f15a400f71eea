/*
 * Observer for a Void event that opens the change-payment-method dialog through the pay-debt
 * detail fragment's navigation controller.
 */
package by.solrivo.ui.screens.map.payDebt.payDebtDetail;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;

import app.ui.dialog.SubscriptionMapper;

import ua.com.bikenow.R;

public final class PayDebtChangeMethodObserver implements Observer<Void> {
    public final PayDebtDetailFragment fragment;

    public PayDebtChangeMethodObserver(PayDebtDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Void it) {
        // The action holds only a destination id and no arguments, so every event navigates the
        // same way.
        ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.openChangePaymentMethodDialogFragment);
        SubscriptionMapper.findNavController(this.fragment).navigate(action);
    }
}
