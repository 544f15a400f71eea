/*
 * Converts each observed void event into a back press on the activity that hosts the fragment. The
 * event carries no data.
 */
package by.solrivo.ui.screens.payment.assist;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class AssistBackPressObserver implements Observer<Void> {
    public final TorlaVioFragment fragment;

    public AssistBackPressObserver(TorlaVioFragment torlaVioFragment) {
        this.fragment = torlaVioFragment;
    }

    @Override
    public final void onChanged(Void v) {
        ComponentActivity activity = this.fragment.getActivity();
        // A fragment that is not attached has no activity, and then nothing happens.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
