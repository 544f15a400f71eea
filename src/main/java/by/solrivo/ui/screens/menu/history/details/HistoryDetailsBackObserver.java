/*
 * Observer that, on any value, asks the activity hosting the history details fragment to handle
 * back, and does nothing while the fragment has no activity.
 */
package by.solrivo.ui.screens.menu.history.details;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class HistoryDetailsBackObserver<T> implements Observer<T> {
    public final HistoryDetailsFragment fragment;

    public HistoryDetailsBackObserver(HistoryDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T it) {
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
