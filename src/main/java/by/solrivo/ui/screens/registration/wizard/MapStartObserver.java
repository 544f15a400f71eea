/*
 * Each event leaves the wizard for the map screen: it starts the map activity with an explicit
 * intent, then finishes the wizard and the activities below it in its task.
 */
package by.solrivo.ui.screens.registration.wizard;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import by.solrivo.ui.screens.map.MapActivity;

public final class MapStartObserver<T> implements Observer<Void> {
    public final WizardActivity activity;

    public MapStartObserver(WizardActivity wizardActivity) {
        this.activity = wizardActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Void event) {
        Activity context = this.activity;
        Intent intent = new Intent(context, MapActivity.class);
        context.startActivity(intent);
        this.activity.finishAffinity();
    }
}
