/*
 * On each emission, shows an information dialog with the generic error title and the no-cards
 * message. Its action is wired to PenaltiesDetailsDismissAction, so dismissing the dialog fires
 * the view model's error-dismissed event.
 */
package by.solrivo.ui.screens.penalties.details;

import androidx.lifecycle.Observer;

import ua.com.bikenow.R;

public final class PenaltiesDetailsNoCardsObserver implements Observer<Object> {
    public final PenaltiesDetailsFragment fragment;

    public PenaltiesDetailsNoCardsObserver(PenaltiesDetailsFragment penaltiesDetailsFragment) {
        this.fragment = penaltiesDetailsFragment;
    }

    @Override
    public final void onChanged(Object v) {
        PenaltiesDetailsFragment penaltiesDetailsFragment = this.fragment;
        String string = penaltiesDetailsFragment.getString(R.string.error);
        String string2 = this.fragment.getString(R.string.error_message_no_cards);
        // A fresh dismiss action is created for each emission, each one bound to the same
        // fragment.
        penaltiesDetailsFragment.showInfoDialogWithAction(string, string2, new PenaltiesDetailsDismissAction(this.fragment));
    }
}
