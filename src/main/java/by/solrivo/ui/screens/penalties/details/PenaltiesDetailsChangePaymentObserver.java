package by.solrivo.ui.screens.penalties.details;

import androidx.lifecycle.Observer;

import app.ui.dialog.SubscriptionMapper;

import ua.com.bikenow.R;

/**
 * Opens the change-payment-method dialog on each event; the Void payload carries no data.
 */
public final class PenaltiesDetailsChangePaymentObserver<T> implements Observer<Void> {
    public final PenaltiesDetailsFragment fragment;

    public PenaltiesDetailsChangePaymentObserver(PenaltiesDetailsFragment penaltiesDetailsFragment) {
        this.fragment = penaltiesDetailsFragment;
    }

    @Override
    public final void onChanged(Void v) {
        SubscriptionMapper.findNavController(this.fragment).m(new d1.a_2(R.id.openChangePaymentMethodDialogFragment));
    }
}
