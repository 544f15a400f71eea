/*
 * Handles a back event on the chat screen according to the NAV_DESTINATION extra of the host
 * support activity's launch intent. OpenDetails finishes the activity. OpenDefault or a missing
 * extra sends a back press if the fragment is attached. Any other destination sends a back press
 * through requireActivity.
 */
package by.solrivo.ui.screens.menu.support.appeals.chat;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

import by.solrivo.ui.screens.menu.support.SupportActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChatBackObserver<T> implements Observer {
    public final ChatFragment fragment;

    public ChatBackObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Intent intent = this.fragment.requireActivity().getIntent();
        SupportActivity.NavDestination navDestination = null;
        // A missing intent or extras bundle leaves navDestination null, which leads to the
        // back-press branch.
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            // Any parcelable stored under NAV_DESTINATION must be a
            // SupportActivity.NavDestination, or the cast throws ClassCastException.
            navDestination = (SupportActivity.NavDestination) extras.getParcelable("NAV_DESTINATION");
        }
        // Intrinsics.areEqual is a null-tolerant equals, so the comparison with the singleton
        // works when navDestination is null.
        if (Intrinsics.areEqual(navDestination, SupportActivity.NavDestination.OpenDetails.INSTANCE)) {
            this.fragment.requireActivity().finish();
        } else if (Intrinsics.areEqual(navDestination, SupportActivity.NavDestination.OpenDefault.INSTANCE) || navDestination == null) {
            ComponentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        } else {
            // requireActivity throws IllegalStateException when the fragment is detached, while
            // the branch above skips the call in that case.
            this.fragment.requireActivity().onBackPressed();
        }
    }
}
