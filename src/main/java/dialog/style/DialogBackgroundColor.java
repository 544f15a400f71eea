/*
 * A zero-argument function that, when invoked, resolves the current theme's floating background
 * color for the dialog it holds, so the color is looked up only on demand.
 */
package dialog.style;

import app.ui.dialog.CommonUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ua.com.bikenow.R;

public final class DialogBackgroundColor extends Lambda<Object> implements Function0<Object> {
    @Override
    public Object invoke() {
        return CommonUtils.resolveColor(this.dialog, null, R.attr.colorBackgroundFloating, null, 5);
    }

    public final MaterialDialog dialog;
    public DialogBackgroundColor(MaterialDialog dialog) {
        // Arity 0 matches the Function0 interface this class implements.
        super(0);
        this.dialog = dialog;
    }
}
