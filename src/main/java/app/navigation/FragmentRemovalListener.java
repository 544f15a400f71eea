/*
 * Links a tracker to fragment attachment. For each child attached to the watched manager, the
 * child's R value is removed from the tracker's fragments collection. Only when that removal
 * succeeds is the tracker's callback passed to the child's g0. A later attach with the same R does
 * nothing unless the value is added back.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import jvm.Intrinsics;

public final class FragmentRemovalListener implements FragmentOnAttachListener {
    public final FragmentTracker tracker;

    public FragmentRemovalListener(FragmentTracker fragmentTracker) {
        this.tracker = fragmentTracker;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment childFragment) {
        FragmentTracker fragmentTracker = this.tracker;
        Intrinsics.e(fragmentTracker, "this$0");
        Intrinsics.e(childFragment, "childFragment");
        // A child whose tag was still pending gets the tracker's lifecycle observer.
        if (fragmentTracker.fragments.remove(childFragment.R)) {
            childFragment.g0.a(fragmentTracker.callback);
        }
    }
}
