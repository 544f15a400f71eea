/*
 * Opens the wizard with the Intent built by WizardActivity.createIntent, then finishes splash with
 * finishAffinity and overrides the transition with fade animations; the emitted value is unused.
 */
package by.solrivo.ui.screens.splash;

import androidx.lifecycle.Observer;

import by.solrivo.ui.screens.registration.wizard.WizardActivity;

import ua.com.bikenow.R;

public final class SplashWizardObserver<T> implements Observer<Void> {
    public final SplashActivity activity;

    public SplashWizardObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Void value) {
        SplashActivity splashActivity = this.activity;
        // Unlike the other splash routes, the intent is not built here but by createIntent.
        splashActivity.startActivity(WizardActivity.createIntent(splashActivity));
        this.activity.finishAffinity();
        this.activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }
}
