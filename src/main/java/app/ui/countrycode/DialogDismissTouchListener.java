package app.ui.countrycode;

import android.view.MotionEvent;
import android.view.View;

import by.solrivo.ui.screens.registration.phoneNumberValidation.phoneNumber.countryCode.CountryCodeDialog;

import utils.DialogUtils;

/**
 * Touch listener that hands every touch to DialogUtils.handleTouch with the held
 * CountryCodeDialog.
 */
public final class DialogDismissTouchListener implements View.OnTouchListener {
    public final CountryCodeDialog dialog;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        DialogUtils.handleTouch(dialog);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    public DialogDismissTouchListener(CountryCodeDialog dialog) {
        this.dialog = dialog;
    }
}
