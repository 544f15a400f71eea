/*
 * Turns any emitted value into a back press on the fragment's host activity; the value itself is
 * ignored.
 */
package by.solrivo.ui.screens.report.form;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class BackPressObserver<T> implements Observer<T> {
    public final ReportFormFragment fragment;

    public BackPressObserver(ReportFormFragment reportFormFragment) {
        this.fragment = reportFormFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T value) {
        ComponentActivity activity = this.fragment.getActivity();
        // Null once the fragment is detached, in which case the event is dropped.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
