/*
 * Observer that, on any value, asks the activity hosting the event details fragment to handle
 * back, and does nothing while the fragment has no activity.
 */
package by.solrivo.ui.screens.menu.events.details;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class EventDetailsBackObserver<T> implements Observer<T> {
    public final EventDetailsFragment fragment;

    public EventDetailsBackObserver(EventDetailsFragment fragment) {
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
