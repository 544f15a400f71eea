/*
 * On any emitted value, looks for an app that can pick an image from external media storage and
 * starts it for a result. The result comes back to the fragment under request code 15345.
 */
package by.solrivo.ui.screens.report.form;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class PickImageObserver<T> implements Observer<T> {
    public final ReportFormFragment fragment;

    public PickImageObserver(ReportFormFragment reportFormFragment) {
        this.fragment = reportFormFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T value) {
        ReportFormFragment reportFormFragment = this.fragment;
        int defaultCode = ReportFormFragment.defaultCode;
        Objects.requireNonNull(reportFormFragment);
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // When no installed app handles the pick intent, nothing is launched and the event is
        // dropped; requireActivity() throws if the fragment is detached.
        if (intent.resolveActivity(reportFormFragment.requireActivity().getPackageManager()) != null) {
            reportFormFragment.startActivityForResult(intent, 15345);
        }
    }
}
