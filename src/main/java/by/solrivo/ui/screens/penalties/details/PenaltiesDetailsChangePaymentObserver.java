/*
 * Opens the change-payment-method dialog destination through the fragment's navigation controller
 * each time the observed source emits. The emitted value is ignored.
 */
package by.solrivo.ui.screens.penalties.details;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;

import app.ui.dialog.SubscriptionMapper;

import ua.com.bikenow.R;

public final class PenaltiesDetailsChangePaymentObserver implements Observer<Object> {
    public final PenaltiesDetailsFragment fragment;

    public PenaltiesDetailsChangePaymentObserver(PenaltiesDetailsFragment penaltiesDetailsFragment) {
        this.fragment = penaltiesDetailsFragment;
    }

    @Override
    public final void onChanged(Object v) {
        // An action-only direction carries no arguments, so the dialog receives nothing from this
        // call.
        SubscriptionMapper.findNavController(this.fragment).navigate(new ActionOnlyNavDirections(R.id.openChangePaymentMethodDialogFragment));
    }
}
