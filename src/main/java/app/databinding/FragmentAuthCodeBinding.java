/*
 * Exposes a fixed set of views from an auth-code screen layout plus a slot for its
 * AuthCodeViewModel, whose setter a subclass supplies. Of the many views the constructor receives,
 * only the pin entry, delete button, number pad, parent layout and info text are kept as fields;
 * the rest are dropped.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.authcode.AuthCodeViewModel;

import by.solrivo.ui.views.NumPad;

import com.alimuzaffar.lib.pin.PinEntryEditText;

public abstract class FragmentAuthCodeBinding extends ViewDataBinding {
    /**
     * Null until something assigns it; getViewModel returns it as it stands.
     */
    public AuthCodeViewModel mViewModel;
    public final PinEntryEditText pinEntry;
    public final AppCompatImageButton deleteButton;
    public final NumPad numPad;
    public final ConstraintLayout parent;
    public final AppCompatTextView infoText;

    /**
     * Callers must pass the views in exactly this order, because the many same-typed text view
     * parameters can be swapped without any compile error.
     */
    public FragmentAuthCodeBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView firstText, PinEntryEditText pinEntry, AppCompatButton submitButton, AppCompatImageButton deleteButton, AppCompatTextView label1, AppCompatTextView label2, AppCompatTextView label3, AppCompatTextView label4, AppCompatTextView label5, AppCompatTextView label6, AppCompatTextView label7, AppCompatTextView label8, AppCompatTextView label9, AppCompatTextView label10, NumPad numPad, ConstraintLayout parent, ConstraintLayout innerLayout, AppCompatTextView secondText, AppCompatTextView infoText, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.pinEntry = pinEntry;
        this.deleteButton = deleteButton;
        this.numPad = numPad;
        this.parent = parent;
        this.infoText = infoText;
    }

    public abstract void setViewModel(AuthCodeViewModel authCodeViewModel);


    public AuthCodeViewModel getViewModel() {

        return mViewModel;

    }
}
