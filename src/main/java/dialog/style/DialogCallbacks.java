/*
 * Declares the hooks a dialog style supplies: window setup with the dialog layout and a boxed
 * navigation bar color, callbacks before and after showing, and a dismiss handler returning a
 * boolean.
 */
package dialog.style;

import android.content.Context;
import android.view.Window;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.main.DialogLayout;

public interface DialogCallbacks {
    void configureWindow(
            Context context,
            Window window,
            final DialogLayout dialogLayout,
            final Integer navigationBarColor);

    void onShow(MaterialDialog dialog);

    void onPreShow(MaterialDialog dialog);

    boolean onDismiss();

}
