/*
 * Observer that, on any value, sends a back press to the activity hosting the events list
 * fragment, skipping it while the fragment has no activity.
 */
package by.solrivo.ui.screens.menu.events.list;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class EventsListBackObserver<T> implements Observer<T> {
    public final EventsListFragment fragment;

    public EventsListBackObserver(EventsListFragment fragment) {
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
