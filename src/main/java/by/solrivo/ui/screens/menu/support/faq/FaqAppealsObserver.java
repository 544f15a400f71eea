package by.solrivo.ui.screens.menu.support.faq;

import androidx.lifecycle.Observer;

import app.ui.dialog.SubscriptionMapper;

import ua.com.bikenow.R;

/**
 * Navigates to the appeals list each time the event fires; the Void value carries no data.
 */
public final class FaqAppealsObserver<T> implements Observer<Void> {
    public final FaqListFragment fragment;

    public FaqAppealsObserver(FaqListFragment faqListFragment) {
        this.fragment = faqListFragment;
    }

    @Override
    public final void onChanged(Void v) {
        SubscriptionMapper.findNavController(this.fragment).m(new d1.a_2(R.id.openAppealsListFragment));
    }
}
