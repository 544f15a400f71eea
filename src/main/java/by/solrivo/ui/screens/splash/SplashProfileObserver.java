/*
 * Sends the user from splash to CreateYourProfileActivity on any emitted event, with no extras. It
 * then closes splash and the same-affinity activities below it and sets a fade transition.
 */
package by.solrivo.ui.screens.splash;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import by.solrivo.ui.screens.registration.createYourProfile.CreateYourProfileActivity;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

public final class SplashProfileObserver<T> implements Observer<Void> {
    public final SplashActivity activity;

    public SplashProfileObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Void value) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "context");
        activity.startActivity(new Intent(activity, (Class<?>) CreateYourProfileActivity.class));
        this.activity.finishAffinity();
        // Called right after the start and finish so the system uses these animations instead of
        // its default for this switch.
        this.activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }
}
