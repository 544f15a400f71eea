/*
 * Starts the report screen as a new activity each time the observed source emits, building its
 * intent from the fragment's context. The emitted value is not read.
 */
package by.solrivo.ui.screens.menu.support.faq;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import by.solrivo.ui.screens.report.ReportActivity;

public final class FaqReportObserver<T> implements Observer<T> {
    public final FaqListFragment fragment;

    public FaqReportObserver(FaqListFragment faqListFragment) {
        this.fragment = faqListFragment;
    }

    @Override
    public final void onChanged(T v) {
        Fragment fragment = this.fragment;
        fragment.startActivity(ReportActivity.createDefaultIntent(fragment.getContext()));
    }
}
