/*
 * Builds a fresh image-selection dialog on each emitted value, marks it as opened from the main
 * parent screen, stores it on the fragment and shows it. Storing it is what lets
 * SelectImageDialogObserver dismiss this same instance later. A later event replaces the stored
 * reference with a new dialog.
 */
package by.solrivo.ui.screens.report.form;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import app.dialogs.ParentScreenType;

import kotlin.jvm.internal.Intrinsics;

import state.SelectImageDialogFragment;

public final class ShowImageDialogObserver<T> implements Observer<T> {
    public final ReportFormFragment fragment;

    public ShowImageDialogObserver(ReportFormFragment reportFormFragment) {
        this.fragment = reportFormFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T value) {
        ReportFormFragment reportFormFragment = this.fragment;
        ParentScreenType.MainParent parentScreenType = ParentScreenType.MainParent.INSTANCE;
        SelectImageDialogFragment dialog = new SelectImageDialogFragment();
        Bundle bundle = new Bundle();
        // Arguments set before show() are kept when the dialog is recreated after a configuration
        // change.
        bundle.putParcelable("PARENT_SCREEN_TYPE", parentScreenType);
        dialog.setArguments(bundle);
        reportFormFragment.selectImageDialogFragment = dialog;
        ReportFormFragment currentFragment = this.fragment;
        DialogFragment selectImageDialogFragment = currentFragment.selectImageDialogFragment;
        if (selectImageDialogFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectImageDialogFragment");
            throw null;
        }
        // The dialog is shown on the parent fragment manager with the class's canonical name as
        // its tag, so it can be looked up by that tag.
        selectImageDialogFragment.show(currentFragment.getParentFragmentManager(), SelectImageDialogFragment.class.getCanonicalName());
    }
}
