package by.solrivo.ui.screens.wallet.fragments.recharge;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;

import app.ui.dialog.SubscriptionMapper;

import ua.com.bikenow.R;

/**
 * A tap on the payment method row: opens the payment method choice.
 */
public final class RechargeResultObserver implements Observer<Object> {
    public final RechargeFragment fragment;

    public RechargeResultObserver(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        SubscriptionMapper.findNavController(this.fragment).navigate(new ActionOnlyNavDirections(R.id.openChangePaymentMethodDialogFragment));
    }
}
