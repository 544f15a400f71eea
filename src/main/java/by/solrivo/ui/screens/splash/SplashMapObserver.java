/*
 * Leaves the splash screen for MapActivity on any emitted event. It forwards every extra from the
 * splash screen's launch intent and starts the map. It then finishes splash along with the
 * same-affinity activities below it in the task and swaps in fade animations.
 */
package by.solrivo.ui.screens.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import by.solrivo.ui.screens.map.MapActivity;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

public final class SplashMapObserver<T> implements Observer<Void> {
    public final SplashActivity activity;

    public SplashMapObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Void value) {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "context");
        Intent intent = new Intent(splashActivity, (Class<?>) MapActivity.class);
        Bundle extras = this.activity.getIntent().getExtras();
        // Extras are null when splash was launched without any, and copying is then skipped.
        if (extras != null) {
            intent.putExtras(extras);
        }
        splashActivity.startActivity(intent);
        this.activity.finishAffinity();
        this.activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }
}
