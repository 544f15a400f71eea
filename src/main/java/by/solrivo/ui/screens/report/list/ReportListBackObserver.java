/*
 * Converts any emitted value into a back press on the list fragment's host activity, ignoring the
 * value.
 */
package by.solrivo.ui.screens.report.list;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class ReportListBackObserver<T> implements Observer<T> {
    public final ReportListFragment fragment;

    public ReportListBackObserver(ReportListFragment reportListFragment) {
        this.fragment = reportListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T value) {
        ComponentActivity activity = this.fragment.getActivity();
        // getActivity() is null after detachment, and the event is then dropped.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
