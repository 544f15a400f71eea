/*
 * Turns each new balance into the success dialog, formatting the amount and currency into the body
 * string and attaching RechargeSuccessAction as the dialog's action.
 */
package by.solrivo.ui.screens.wallet.fragments.recharge;

import androidx.lifecycle.Observer;

import by.solrivo.domain.models.UserBalanceModel;

import ua.com.bikenow.R;

/**
 * The balance after a top-up: the success dialog shows the new amount; its OK leaves the screen.
 */
public final class PaymentResultObserver implements Observer<UserBalanceModel> {
    public final RechargeFragment fragment;

    public PaymentResultObserver(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(UserBalanceModel balance) {
        // A null balance shows no dialog.
        if (balance == null) {
            return;
        }
        String title = this.fragment.getString(R.string.fill_balance_success_dialog_title);
        // The body string takes money and then currency as its two format arguments.
        String body = this.fragment.getString(R.string.fill_balance_success_dialog_body, balance.getMoney(), balance.getCurrency());
        this.fragment.showInfoDialogWithAction(title, body, new RechargeSuccessAction(this.fragment));
    }
}
