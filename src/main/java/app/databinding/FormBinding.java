/*
 * Holds the views of a profile-creation form plus a CreateYourProfileViewModel reference. The
 * views are name, surname, email, a masked phone field and one more text field, an avatar with its
 * photo frame, close and submit buttons, and a content frame. The constructor takes twenty-one
 * views and keeps ten. The second photo frame, the overlay, the plain image view, the scroll view,
 * both header views and all five TextInputLayout wrappers are dropped.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout photoFrame;
    @androidx.annotation.NonNull
    public final by.solrivo.maskededittext.MaskEditText phoneInput;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText nameInput;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText surnameInput;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText inviteCodeInput;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatarView;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout contentFrame;
    /**
     * Public and uninitialized, so any caller can read or overwrite it directly, and getViewModel
     * returns null until something assigns it.
     */
    public app.registration.CreateYourProfileViewModel mViewModel;

public FormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton submitButton
        , android.widget.FrameLayout photoFrame
        , by.solrivo.maskededittext.MaskEditText phoneInput
        , com.google.android.material.textfield.TextInputEditText nameInput
        , com.google.android.material.textfield.TextInputEditText surnameInput
        , com.google.android.material.textfield.TextInputEditText emailInput
        , com.google.android.material.textfield.TextInputEditText birthDateInput
        , android.widget.FrameLayout photoFrame2
        , androidx.appcompat.widget.AppCompatImageButton closeButton
        , android.view.View avatarOverlay
        , android.widget.ImageView imageView
        , androidx.appcompat.widget.AppCompatImageView avatarView
        , android.widget.FrameLayout contentFrame
        , android.widget.ScrollView scrollView
        , androidx.constraintlayout.widget.ConstraintLayout headerContainer
        , android.widget.TextView headerTitle
        , com.google.android.material.textfield.TextInputLayout nameInputLayout
        , com.google.android.material.textfield.TextInputLayout surnameInputLayout
        , com.google.android.material.textfield.TextInputLayout emailInputLayout
        , com.google.android.material.textfield.TextInputLayout birthdateInputLayout
        , com.google.android.material.textfield.TextInputLayout phoneInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.photoFrame = photoFrame;
    this.phoneInput = phoneInput;
    this.nameInput = nameInput;
    this.surnameInput = surnameInput;
    this.emailInput = emailInput;
    // The field named inviteCodeInput holds the view passed in as birthDateInput, so code that
    // reads inviteCodeInput works with that view.
    this.inviteCodeInput = birthDateInput;
    this.closeButton = closeButton;
    this.avatarView = avatarView;
    this.contentFrame = contentFrame;
}
    public abstract void setViewModel(@androidx.annotation.Nullable app.registration.CreateYourProfileViewModel viewModel);

    public app.registration.CreateYourProfileViewModel getViewModel() {
        return mViewModel;
    }
}
