/*
 * Navigates the fragment's navigation controller to the appeals list destination whenever the
 * observed source emits. The emitted value is never read, so any emission acts as the trigger.
 */
package by.solrivo.ui.screens.menu.support.faq;

import androidx.lifecycle.Observer;

import app.ui.dialog.SubscriptionMapper;

import ua.com.bikenow.R;

public final class FaqAppealsObserver<T> implements Observer<T> {
    public final FaqListFragment fragment;

    public FaqAppealsObserver(FaqListFragment faqListFragment) {
        this.fragment = faqListFragment;
    }

    @Override
    public final void onChanged(T v) {
        SubscriptionMapper.findNavController(this.fragment).navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.openAppealsListFragment));
    }
}
