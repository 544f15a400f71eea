/*
 * Shows a long toast with the card-list default-dialog message whenever the observed LiveData
 * emits, ignoring the value.
 */
package by.solrivo.ui.screens.menu.profile.profileMenu.paymentCards;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import ua.com.bikenow.R;

public final class PaymentCardsDefaultToastObserver implements Observer {
    public final PaymentCardsFragment fragment;

    public PaymentCardsDefaultToastObserver(PaymentCardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The literal 1 is Toast.LENGTH_LONG. The text is resolved through the fragment, which
        // must be attached.
        Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.card_list_default_dialog_message), 1).show();
    }
}
