/*
 * Reacts to each emission of a data-less event by showing the dialog the activity supplies through
 * getDialog(); only the arrival of the event matters, never its value.
 */
package by.solrivo.ui.screens.registration.createYourProfile;

import androidx.lifecycle.Observer;

public final class ShowDialogObserver<T> implements Observer<Void> {
    public final CreateYourProfileActivity activity;

    public ShowDialogObserver(CreateYourProfileActivity createYourProfileActivity) {
        this.activity = createYourProfileActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Void event) {
        this.activity.getDialog().show();
    }
}
