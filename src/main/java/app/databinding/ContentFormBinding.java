/*
 * Holds the views of a text-entry form (submit and close buttons, input field, title, description,
 * hint and a character-limit label) plus a CharLimitViewModel reference for subclasses to bind. Of
 * the eleven views the constructor receives, it keeps eight. textInputLayout2, relativeLayout2 and
 * textView8 are not stored, and the view passed as characterLimitText is kept under the name
 * maxLengthLabel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentFormBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatEditText inputText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    /**
     * Protected and uninitialized, so getViewModel returns null until a subclass assigns it.
     */
    protected textlimit.CharLimitViewModel viewModel;

public ContentFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton submitButton
        , androidx.appcompat.widget.AppCompatEditText inputText
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatImageButton closeButton
        , androidx.core.widget.NestedScrollView textInputLayout2
        , androidx.constraintlayout.widget.ConstraintLayout actionLayout
        , android.widget.RelativeLayout relativeLayout2
        , androidx.appcompat.widget.AppCompatTextView hintText
        , androidx.appcompat.widget.AppCompatTextView characterLimitText
        , androidx.appcompat.widget.AppCompatTextView descriptionText
        , android.widget.TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.inputText = inputText;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.actionLayout = actionLayout;
    this.hintText = hintText;
    this.descriptionText = descriptionText;
    // Any code that reads maxLengthLabel works with the view that arrived as characterLimitText.
    this.maxLengthLabel = characterLimitText;
}
    /**
     * These final fields are declared after the constructor, but Java still requires the
     * constructor to assign each of them exactly once, which it does above.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout actionLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView hintText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView maxLengthLabel;
    public abstract void setViewModel(@androidx.annotation.Nullable textlimit.CharLimitViewModel ViewModel);

    public textlimit.CharLimitViewModel getViewModel() {
        return viewModel;
    }
}
