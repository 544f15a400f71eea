/*
 * Each event pops the top destination off the fragment's navigation back stack, returning to the
 * previous screen; the boolean result of popBackStack is not checked.
 */
package by.solrivo.ui.screens.registration.phoneNumberValidation.authCode;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.FragmentKt;

public final class NavigateBackObserver<T> implements Observer<Void> {
    public final AuthCodeFragment fragment;

    public NavigateBackObserver(AuthCodeFragment authCodeFragment) {
        this.fragment = authCodeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Void event) {
        FragmentKt.findNavController(this.fragment).popBackStack();
    }
}
