/*
 * Converts each emission from the observed source into a back press on the activity that hosts the
 * card selector fragment. The value emitted plays no part.
 */
package by.solrivo.ui.screens.payment.selector;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class PaymentCardSelectorBackPressObserver implements Observer<Object> {
    public final PaymentCardSelectorFragment fragment;

    public PaymentCardSelectorBackPressObserver(PaymentCardSelectorFragment paymentCardSelectorFragment) {
        this.fragment = paymentCardSelectorFragment;
    }

    @Override
    public final void onChanged(Object v) {
        ComponentActivity activity = this.fragment.getActivity();
        // Null here means the fragment has no host activity, so the emission is dropped rather
        // than failing.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
