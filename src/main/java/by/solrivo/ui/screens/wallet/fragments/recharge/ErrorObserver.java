package by.solrivo.ui.screens.wallet.fragments.recharge;

import androidx.lifecycle.Observer;

import ua.com.bikenow.R;

/**
 * The user has no payment method to pay with: the no-cards error is shown.
 */
public final class ErrorObserver implements Observer<Object> {
    public final RechargeFragment fragment;

    public ErrorObserver(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        this.fragment.showErrorDialog(this.fragment.getString(R.string.error_message_no_cards));
    }
}
