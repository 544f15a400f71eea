/*
 * Reacts to any emitted value, whatever it holds, by navigating away from the wallet fragment.
 */
package by.solrivo.ui.screens.wallet.fragments;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;

import app.ui.dialog.SubscriptionMapper;

import ua.com.bikenow.R;

/**
 * The wallet's top-up button: opens the recharge screen.
 */
public final class SettingsResultObserver implements Observer<Object> {
    public final WalletFragment fragment;

    public SettingsResultObserver(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        // ActionOnlyNavDirections carries the action id alone, with no arguments for the
        // destination.
        SubscriptionMapper.findNavController(this.fragment).navigate(new ActionOnlyNavDirections(R.id.openChargeFragment));
    }
}
