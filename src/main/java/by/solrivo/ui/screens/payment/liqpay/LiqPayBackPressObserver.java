package by.solrivo.ui.screens.payment.liqpay;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

/**
 * Forwards back events from the LiqPay screen to its activity; nothing happens without one.
 */
public final class LiqPayBackPressObserver<T> implements Observer<Void> {
    public final LiqPayFragment fragment;

    public LiqPayBackPressObserver(LiqPayFragment liqPayFragment) {
        this.fragment = liqPayFragment;
    }

    @Override
    public final void onChanged(Void v) {
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
