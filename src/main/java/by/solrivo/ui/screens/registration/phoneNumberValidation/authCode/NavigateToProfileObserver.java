/*
 * On each event, navigates from the auth-code fragment to the profile-creation destination, then
 * finishes the host activity and those below it in its task.
 */
package by.solrivo.ui.screens.registration.phoneNumberValidation.authCode;

import android.app.Activity;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import ua.com.bikenow.R;

public final class NavigateToProfileObserver<T> implements Observer<Void> {
    public final AuthCodeFragment fragment;

    public NavigateToProfileObserver(AuthCodeFragment authCodeFragment) {
        this.fragment = authCodeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Void event) {
        // ActionOnlyNavDirections carries only the action id and passes no arguments.
        FragmentKt.findNavController(this.fragment).navigate(new ActionOnlyNavDirections(R.id.openCreateYourProfile));
        Activity activity = this.fragment.getActivity();
        // A detached fragment has no activity, so only the navigation happens then.
        if (activity != null) {
            activity.finishAffinity();
        }
    }
}
