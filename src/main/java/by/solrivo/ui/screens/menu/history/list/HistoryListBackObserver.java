/*
 * Observer that, on any value, asks the activity hosting the history list fragment to handle back,
 * and does nothing while the fragment has no activity.
 */
package by.solrivo.ui.screens.menu.history.list;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class HistoryListBackObserver<T> implements Observer<T> {
    public final HistoryListFragment fragment;

    public HistoryListBackObserver(HistoryListFragment fragment) {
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
