package dialog.style;

import app.ui.dialog.CommonUtils;

import functions.Function0;

import runtime.Lambda;

import ua.com.bikenow.R;

/**
 * Resolves the dialog's background colour from the theme attribute colorBackgroundFloating each
 * time it is invoked.
 */
public final class DialogBackgroundColor extends Lambda implements Function0<Object> {
    @Override
    public Object invoke() {
        return CommonUtils.resolveColor(this.dialog, null, R.attr.colorBackgroundFloating, null, 5);
    }

    public final AppDialog dialog;
    public DialogBackgroundColor(AppDialog dialog) {
        super(0);
        this.dialog = dialog;
    }
}
