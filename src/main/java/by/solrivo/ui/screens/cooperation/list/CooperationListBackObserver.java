/*
 * On each emission, asks the fragment's host activity to handle a back press; the emitted value is
 * ignored.
 */
package by.solrivo.ui.screens.cooperation.list;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class CooperationListBackObserver<T> implements Observer {

    public final CooperationListFragment fragment;

    public CooperationListBackObserver(CooperationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        Void ignored = (Void) obj;
        ComponentActivity _activity = fragment.getActivity();
        // getActivity() is null while the fragment is detached, and then the event is dropped.
        if (_activity != null) {
            _activity.onBackPressed();
        }
    }
}
