package by.solrivo.ui.screens.registration.createYourProfile;

import androidx.lifecycle.Observer;

import by.solrivo.App;

/**
 * The close button of profile creation: ends the phone-only session and returns to sign-in, where
 * another number can be entered.
 */
public final class NavigationObserver implements Observer<Object> {
    public final CreateYourProfileActivity activity;

    public NavigationObserver(CreateYourProfileActivity createYourProfileActivity) {
        this.activity = createYourProfileActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object event) {
        App.getInstance().logout();
    }
}
