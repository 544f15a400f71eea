/*
 * Reacts to any emission, whatever its value, by invoking back-press handling on the activity that
 * hosts the payment fragment.
 */
package by.solrivo.ui.screens.payment.alfabank;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class AlfaBankBackPressObserver implements Observer<Object> {
    public final AlfaBankPaymentFragment fragment;

    public AlfaBankBackPressObserver(AlfaBankPaymentFragment alfaBankPaymentFragment) {
        this.fragment = alfaBankPaymentFragment;
    }

    @Override
    public final void onChanged(Object v) {
        ComponentActivity activity = this.fragment.getActivity();
        // Skipped when the fragment has no activity, as happens after detachment, so a late event
        // cannot fail.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
