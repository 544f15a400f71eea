/*
 * Holds the views of an input layout (confirm button, edit field, clear button, icon, container
 * and label) and a CooperationFormViewModel reference for subclasses that do the actual binding.
 * The constructor receives eight views and keeps six; view2 and inputLayoutContainer are accepted
 * but not stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BackEventInputBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton confirmButton;
    @androidx.annotation.NonNull
    public final by.solrivo.ui.views.TextInputEditTextBackEvent inputField;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageButton clearButton;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout inputLayout;
    /**
     * Declared without an initializer, so it reads null until code in a subclass assigns it, and
     * getViewModel returns whatever was last stored.
     */
    protected app.report.CooperationFormViewModel viewModel;
    @androidx.annotation.NonNull
    public final android.widget.TextView labelText;

    public BackEventInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton confirmButton
        , by.solrivo.ui.views.TextInputEditTextBackEvent inputField
        , androidx.appcompat.widget.AppCompatImageButton clearButton
        , androidx.appcompat.widget.AppCompatImageView iconView
        , androidx.constraintlayout.widget.ConstraintLayout inputLayout
        , android.view.View view2
        , androidx.constraintlayout.widget.ConstraintLayout inputLayoutContainer
        , android.widget.TextView labelText) {
        // _localFieldCount sizes the base class's table of observed fields, so it has to cover
        // every observable slot the concrete subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.inputField = inputField;
        this.clearButton = clearButton;
        this.iconView = iconView;
        this.inputLayout = inputLayout;
        this.labelText = labelText;
    }
    public abstract void setViewModel(@androidx.annotation.Nullable app.report.CooperationFormViewModel viewModel);

    public app.report.CooperationFormViewModel getViewModel() {
        return viewModel;
    }
}
