/*
 * Closes the activity's avatar dialog whenever the observed event fires; the event carries no
 * data, so any emission means dismiss.
 */
package by.solrivo.ui.screens.registration.createYourProfile;

import androidx.lifecycle.Observer;
import app.ui.base.ChangeAvatarDialog;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarDialogObserver<T> implements Observer<Void> {
    public final CreateYourProfileActivity activity;

    public AvatarDialogObserver(CreateYourProfileActivity createYourProfileActivity) {
        this.activity = createYourProfileActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Void event) {
        ChangeAvatarDialog changeAvatarDialog = this.activity.changeAvatarDialog;
        if (changeAvatarDialog != null) {
            // The dialog is dismissed only when visible, and a hidden one is left alone; both
            // branches return before the throw below.
            if (changeAvatarDialog.isVisible()) {
                changeAvatarDialog.dismiss();
                return;
            }
            return;
        }
        // Reached only when the activity's dialog field was never assigned; it raises Kotlin's
        // uninitialized-property error instead of returning.
        Intrinsics.throwUninitializedPropertyAccessException("changeAvatarDialogFragment");
        throw null;
    }
}
