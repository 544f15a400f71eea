/*
 * On any emitted value, opens SelectLocationActivity from the fragment without asking for a
 * result, so nothing flows back through this path.
 */
package by.solrivo.ui.screens.report.form;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import by.solrivo.ui.screens.report.form.selectLocation.SelectLocationActivity;

public final class SelectLocationObserver<T> implements Observer<T> {
    public final ReportFormFragment fragment;

    public SelectLocationObserver(ReportFormFragment reportFormFragment) {
        this.fragment = reportFormFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T value) {
        ReportFormFragment reportFormFragment = this.fragment;
        Context context = reportFormFragment.getContext();
        // This is an explicit intent with a fixed target class, so the system does not need to
        // resolve it.
        reportFormFragment.startActivity(new Intent(context, (Class<?>) SelectLocationActivity.class));
    }
}
