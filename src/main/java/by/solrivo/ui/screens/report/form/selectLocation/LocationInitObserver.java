/*
 * Treats any emitted value as a back press, sent through the activity's OnBackPressedDispatcher so
 * registered back callbacks run before the default back handling.
 */
package by.solrivo.ui.screens.report.form.selectLocation;

import androidx.lifecycle.Observer;

public final class LocationInitObserver<T> implements Observer<T> {
    public final SelectLocationActivity activity;

    public LocationInitObserver(SelectLocationActivity selectLocationActivity) {
        this.activity = selectLocationActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T value) {
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
