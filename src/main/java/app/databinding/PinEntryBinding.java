/*
 * Holds the views of a PIN screen (the pin field, back button, numeric pad and content layout)
 * plus a PinEntryViewModel reference for subclasses to bind. The constructor receives nineteen
 * views but keeps only those four. The button, the inner layout and the thirteen numbered text
 * views are not stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PinEntryBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final com.alimuzaffar.lib.pin.PinEntryEditText pinInput;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageButton backButton;
    @androidx.annotation.NonNull
    public final by.solrivo.ui.views.NumPad numPad;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * Protected and uninitialized, so getViewModel returns null until a subclass assigns it.
     */
    protected app.scan.coroutines.PinEntryViewModel viewModel;

public PinEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView2
        , com.alimuzaffar.lib.pin.PinEntryEditText pinInput
        , androidx.appcompat.widget.AppCompatButton appCompatButton
        , androidx.appcompat.widget.AppCompatImageButton backButton
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView3
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView4
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView5
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView6
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView7
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView8
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView9
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView10
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView11
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView12
        , by.solrivo.ui.views.NumPad numPad
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.ConstraintLayout innerLayout
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView13
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView14) {
    // The views are assigned after the super call because Java requires that call first; only four
    // of the nineteen arguments end up in fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.pinInput = pinInput;
    this.backButton = backButton;
    this.numPad = numPad;
    this.contentLayout = contentLayout;
}
    public abstract void setViewModel(@androidx.annotation.Nullable app.scan.coroutines.PinEntryViewModel viewModel);

    public app.scan.coroutines.PinEntryViewModel getViewModel() {
        return viewModel;
    }
}
