package by.solrivo.ui.screens.wallet.fragments;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

/**
 * The wallet's back button: leaves the screen through the activity; nothing happens without one.
 */
public final class RefreshResultObserver implements Observer<Object> {
    public final WalletFragment fragment;

    public RefreshResultObserver(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
