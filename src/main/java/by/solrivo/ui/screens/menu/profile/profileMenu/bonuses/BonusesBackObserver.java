/*
 * Sends a back press to the bonuses fragment's host activity each time the observed LiveData
 * emits; the emitted value is ignored.
 */
package by.solrivo.ui.screens.menu.profile.profileMenu.bonuses;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class BonusesBackObserver implements Observer {
    public final BonusesFragment fragment;

    public BonusesBackObserver(BonusesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ComponentActivity activity = this.fragment.getActivity();
        // getActivity returns null once the fragment is detached, so a late emission does nothing.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
