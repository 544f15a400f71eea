/*
 * Abstract binding base that holds five views and an EmailViewModel. The constructor stores each
 * view in its same-named field, in parameter order. Subclasses supply setViewModel, and
 * getViewModel returns whatever was left in viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.email.EmailViewModel;
import by.solrivo.ui.views.TextInputEditTextBackEvent;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding of the new e-mail screen (activity_enter_new_email): the e-mail input with its
 * layout, the message and the submit button, bound to an EmailViewModel.
 */
public abstract class BaseBinding extends ViewDataBinding {

    public final AppCompatButton submitButton;

    public final TextInputEditTextBackEvent etEmail;

    public final FrameLayout container;

    public final AppCompatTextView messageText;

    public final TextInputLayout emailLayout;

    /**
     * This is null until a subclass assigns it. Being protected, it can be written by subclasses
     * and by this package.
     */
    protected EmailViewModel viewModel;

    public BaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton submitButton,
            TextInputEditTextBackEvent etEmail, FrameLayout container, AppCompatTextView messageText,
            TextInputLayout emailLayout) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.etEmail = etEmail;
        this.container = container;
        this.messageText = messageText;
        this.emailLayout = emailLayout;
    }

    public abstract void setViewModel(EmailViewModel viewModel);

    /**
     * Returns the field directly, which is null if no model has been stored.
     */
    public EmailViewModel getViewModel() {
        return viewModel;
    }
}
