/*
 * Turns any emission, whatever its value, into a back press on the fragment's host activity, so
 * the activity's usual back handling decides what closes.
 */
package by.solrivo.ui.screens.rent.start;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class BackPressObserver<T> implements Observer<T> {
    public final StartRentFragment fragment;

    public BackPressObserver(StartRentFragment startRentFragment) {
        this.fragment = startRentFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T event) {
        ComponentActivity activity = this.fragment.getActivity();
        // This is skipped when the fragment is detached and has no activity.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
