/*
 * On each event, starts the wizard activity from the auth-code fragment, then finishes the host
 * activity and those below it in its task so back cannot reach the code screen.
 */
package by.solrivo.ui.screens.registration.phoneNumberValidation.authCode;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Observer;

import by.solrivo.ui.screens.registration.wizard.WizardActivity;

public final class NavigateToWizardObserver<T> implements Observer<Void> {
    public final AuthCodeFragment fragment;

    public NavigateToWizardObserver(AuthCodeFragment authCodeFragment) {
        this.fragment = authCodeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Void event) {
        AuthCodeFragment authCodeFragment = this.fragment;
        // requireContext throws IllegalStateException when the fragment is not attached, so the
        // event must arrive while it is.
        Context context = authCodeFragment.requireContext();
        authCodeFragment.startActivity(WizardActivity.createIntent(context));
        Activity activity = this.fragment.getActivity();
        // A null activity means the fragment is detached, and the wizard start above has already
        // happened by then.
        if (activity != null) {
            activity.finishAffinity();
        }
    }
}
