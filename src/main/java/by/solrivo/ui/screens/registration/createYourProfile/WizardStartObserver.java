/*
 * On each event, launches the wizard from the profile activity, then finishes this activity and
 * those below it in its task.
 */
package by.solrivo.ui.screens.registration.createYourProfile;

import androidx.lifecycle.Observer;

import by.solrivo.ui.screens.registration.wizard.WizardActivity;

public final class WizardStartObserver<T> implements Observer<Void> {
    public final CreateYourProfileActivity activity;

    public WizardStartObserver(CreateYourProfileActivity createYourProfileActivity) {
        this.activity = createYourProfileActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Void event) {
        CreateYourProfileActivity createYourProfileActivity = this.activity;
        createYourProfileActivity.startActivity(WizardActivity.createIntent(createYourProfileActivity));
        // Finishing after the start means back from the wizard cannot return to these registration
        // screens.
        this.activity.finishAffinity();
    }
}
