/*
 * Turns every observed void event into a back press on the activity hosting the penalties list
 * fragment.
 */
package by.solrivo.ui.screens.penalties.list;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class PenaltiesListBackPressObserver implements Observer<Void> {
    public final PenaltiesListFragment fragment;

    public PenaltiesListBackPressObserver(PenaltiesListFragment penaltiesListFragment) {
        this.fragment = penaltiesListFragment;
    }

    @Override
    public final void onChanged(Void v) {
        ComponentActivity activity = this.fragment.getActivity();
        // A detached fragment yields no activity, and the event is then dropped.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
