package by.solrivo.ui.screens.report.list;

import androidx.lifecycle.Observer;

import by.solrivo.ui.screens.menu.support.SupportActivity;

public final class ReportListSupportObserver<T> implements Observer<T> {
    public final ReportListFragment fragment;

    public ReportListSupportObserver(ReportListFragment reportListFragment) {
        this.fragment = reportListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T value) {
        ReportListFragment reportListFragment = this.fragment;
        // Opens support at the OpenAppeals destination, with requireContext() as the context and -1L as the
        // last argument.
        reportListFragment.startActivity(SupportActivity.Companion.createIntent(reportListFragment.requireContext(), SupportActivity.NavDestination.OpenAppeals.INSTANCE, -1L));
    }
}
