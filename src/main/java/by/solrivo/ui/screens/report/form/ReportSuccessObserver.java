/*
 * Reacts to any emitted value with a single navigation step through the form fragment's
 * NavController.
 */
package by.solrivo.ui.screens.report.form;

import androidx.lifecycle.Observer;

import ua.com.bikenow.R;

/**
 * Navigates to the report success dialog.
 */
public final class ReportSuccessObserver<T> implements Observer<T> {
    public final ReportFormFragment fragment;

    public ReportSuccessObserver(ReportFormFragment reportFormFragment) {
        this.fragment = reportFormFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T value) {
        // The directions carry only the action id and no arguments; findNavController throws if
        // the fragment is outside a navigation host.
        androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.openReportSuccessDialog));
    }
}
