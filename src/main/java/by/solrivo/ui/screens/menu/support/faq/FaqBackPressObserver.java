/*
 * Turns each emission from the observed source into a back press on the activity that hosts the
 * FAQ fragment, ignoring the value itself.
 */
package by.solrivo.ui.screens.menu.support.faq;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class FaqBackPressObserver<T> implements Observer<T> {
    public final FaqListFragment fragment;

    public FaqBackPressObserver(FaqListFragment faqListFragment) {
        this.fragment = faqListFragment;
    }

    @Override
    public final void onChanged(T v) {
        ComponentActivity activity = this.fragment.getActivity();
        // A detached fragment has no activity, so an emission arriving then is dropped.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
