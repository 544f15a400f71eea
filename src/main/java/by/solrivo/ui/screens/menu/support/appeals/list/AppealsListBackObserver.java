/*
 * Handles a back event on the appeals list according to the NAV_DESTINATION extra of the support
 * activity's launch intent. OpenAppeals finishes the activity. OpenDefault or a missing extra
 * sends a back press. Any other destination is ignored.
 */
package by.solrivo.ui.screens.menu.support.appeals.list;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

import by.solrivo.ui.screens.menu.support.SupportActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AppealsListBackObserver<T> implements Observer {
    public final AppealsListFragment fragment;

    public AppealsListBackObserver(AppealsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Intent intent = this.fragment.requireActivity().getIntent();
        SupportActivity.NavDestination navDestination = null;
        // A null intent or bundle leaves navDestination null, which counts as the default case
        // below.
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            // The cast requires any NAV_DESTINATION parcelable to be a
            // SupportActivity.NavDestination.
            navDestination = (SupportActivity.NavDestination) extras.getParcelable("NAV_DESTINATION");
        }
        // areEqual tolerates null, so comparing against the OpenAppeals singleton never throws.
        if (Intrinsics.areEqual(navDestination, SupportActivity.NavDestination.OpenAppeals.INSTANCE)) {
            this.fragment.requireActivity().finish();
        } else if (Intrinsics.areEqual(navDestination, SupportActivity.NavDestination.OpenDefault.INSTANCE) || navDestination == null) {
            ComponentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }
}
