/*
 * Each emission from the observed source, whatever its value, becomes a back press on the activity
 * that hosts the penalty details fragment.
 */
package by.solrivo.ui.screens.penalties.details;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class PenaltiesDetailsBackPressObserver implements Observer<Object> {
    public final PenaltiesDetailsFragment fragment;

    public PenaltiesDetailsBackPressObserver(PenaltiesDetailsFragment penaltiesDetailsFragment) {
        this.fragment = penaltiesDetailsFragment;
    }

    @Override
    public final void onChanged(Object v) {
        ComponentActivity activity = this.fragment.getActivity();
        // Without an attached activity there is nothing to press back on, so the emission is
        // skipped.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
