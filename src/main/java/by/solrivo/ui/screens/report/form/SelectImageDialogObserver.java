/*
 * Dismisses the dialog instance that the fragment last stored in selectImageDialogFragment, which
 * ShowImageDialogObserver assigns; the emitted value is ignored.
 */
package by.solrivo.ui.screens.report.form;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import state.SelectImageDialogFragment;

/**
 * An observer that closes the image selection dialog when it is attached.
 */
public final class SelectImageDialogObserver<T> implements Observer<T> {
    public final ReportFormFragment fragment;

    public SelectImageDialogObserver(ReportFormFragment reportFormFragment) {
        this.fragment = reportFormFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T value) {
        SelectImageDialogFragment selectImageDialogFragment = this.fragment.selectImageDialogFragment;
        // Reading the field before any dialog was created throws
        // UninitializedPropertyAccessException.
        if (selectImageDialogFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectImageDialogFragment");
            throw null;
        }
        // A dialog that was never shown or has already been removed is not dismissed, for example
        // on a second event after the first dismiss.
        if (selectImageDialogFragment.isAdded()) {
            selectImageDialogFragment.dismiss();
        }
    }
}
