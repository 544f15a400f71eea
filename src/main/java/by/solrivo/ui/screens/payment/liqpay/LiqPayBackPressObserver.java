/*
 * Any emission, of any value, makes the hosting activity handle a back press, which steps back
 * from the payment fragment.
 */
package by.solrivo.ui.screens.payment.liqpay;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class LiqPayBackPressObserver implements Observer<Object> {
    public final LiqPayFragment fragment;

    public LiqPayBackPressObserver(LiqPayFragment liqPayFragment) {
        this.fragment = liqPayFragment;
    }

    @Override
    public final void onChanged(Object v) {
        ComponentActivity activity = this.fragment.getActivity();
        // When the fragment is detached, getActivity yields null and the emission is ignored.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
