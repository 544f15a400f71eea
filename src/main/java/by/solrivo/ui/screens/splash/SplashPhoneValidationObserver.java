/*
 * Routes from splash to PhoneNumberValidationActivity when the observed event fires, then removes
 * splash with finishAffinity so back cannot return to it, and applies fade transitions. Unlike the
 * map route, no launch extras are forwarded.
 */
package by.solrivo.ui.screens.splash;

import android.content.Intent;

import androidx.lifecycle.Observer;

import by.solrivo.ui.screens.registration.phoneNumberValidation.PhoneNumberValidationActivity;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

/**
 * Splash activity live data is observed
 */
public final class SplashPhoneValidationObserver<T> implements Observer<Void> {
    public final SplashActivity activity;

    public SplashPhoneValidationObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Void value) {
        SplashActivity splashActivity = this.activity;
        // Fails only if the observer was constructed with a null activity, because the field is
        // final.
        Intrinsics.checkNotNullParameter(splashActivity, "context");
        splashActivity.startActivity(new Intent(splashActivity, (Class<?>) PhoneNumberValidationActivity.class));
        this.activity.finishAffinity();
        this.activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }
}
