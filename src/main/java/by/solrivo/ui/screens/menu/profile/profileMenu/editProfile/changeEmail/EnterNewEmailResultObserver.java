/*
 * Closes the enter-new-email dialog activity with RESULT_OK on any emission, which returns success
 * to the screen that started it for a result.
 */
package by.solrivo.ui.screens.menu.profile.profileMenu.editProfile.changeEmail;

import androidx.lifecycle.Observer;

public final class EnterNewEmailResultObserver<T> implements Observer {
    public final EnterNewEmailDialogActivity activity;

    public EnterNewEmailResultObserver(EnterNewEmailDialogActivity enterNewEmailDialogActivity) {
        this.activity = enterNewEmailDialogActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // -1 is Activity.RESULT_OK. It has to be set before finish so it travels with the closing
        // activity.
        this.activity.setResult(-1);
        this.activity.finish();
    }
}
