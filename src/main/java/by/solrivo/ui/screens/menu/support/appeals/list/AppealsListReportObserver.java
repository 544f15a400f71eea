/*
 * Starts the report activity from the appeals list fragment, using the intent built by
 * ReportActivity.createDefaultIntent, whenever the observed LiveData emits.
 */
package by.solrivo.ui.screens.menu.support.appeals.list;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import by.solrivo.ui.screens.report.ReportActivity;

public final class AppealsListReportObserver<T> implements Observer {
    public final AppealsListFragment fragment;

    public AppealsListReportObserver(AppealsListFragment appealsListFragment) {
        this.fragment = appealsListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        // requireContext throws IllegalStateException if the emission arrives after the fragment
        // is detached.
        fragment.startActivity(ReportActivity.createDefaultIntent(fragment.requireContext()));
    }
}
