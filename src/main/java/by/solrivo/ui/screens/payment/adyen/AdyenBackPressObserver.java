/*
 * Calls back-press handling on the hosting activity each time the observed void event fires, so
 * the event closes or steps back from the payment screen.
 */
package by.solrivo.ui.screens.payment.adyen;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class AdyenBackPressObserver implements Observer<Void> {
    public final AdyenFragment fragment;

    public AdyenBackPressObserver(AdyenFragment adyenFragment) {
        this.fragment = adyenFragment;
    }

    @Override
    public final void onChanged(Void v) {
        ComponentActivity activity = this.fragment.getActivity();
        // No activity means the fragment is detached, and the event is then ignored.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
