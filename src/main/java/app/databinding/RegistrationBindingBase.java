/*
 * Holds the views of a phone number entry screen and a PhoneNumberViewModel that getProfile reads
 * back. The constructor stores most views under new names and one button under two names. Setting
 * the model is left to subclasses through setProfile.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.phonevalidation.PhoneNumberViewModel;

public abstract class RegistrationBindingBase extends ViewDataBinding {

    public final AppCompatButton saveButton;
    public final AppCompatImageButton backButton;
    public final AppCompatImageView countryFlag;
    public final ImageView rulesButton;
    public final RelativeLayout countryButton;
    public final RelativeLayout rootLayout;
    public final AppCompatTextView titleText;
    /**
     * The submit button and the phone row under the names the keyboard listener reads.
     */
    public final AppCompatButton nextButton;
    public final LinearLayout phoneLayout;
    /**
     * getProfile returns this field, and because setProfile is abstract, whether it writes here
     * depends on the subclass.
     */
    public PhoneNumberViewModel viewModel;

    /**
     * root and logoText are accepted but not stored as fields, so only the views assigned below
     * can be reached through this type.
     */
    public RegistrationBindingBase(Object component, View view, int viewCount, AppCompatButton submitButton,
            AppCompatImageButton backButton, AppCompatImageView logoImage, ImageView hintIcon, LinearLayout root,
            RelativeLayout phoneContainer, RelativeLayout codeContainer, AppCompatTextView titleText,
            AppCompatTextView logoText) {
        super(component, view, viewCount);
        // submitButton becomes both saveButton and nextButton, one object under two names.
        this.saveButton = submitButton;
        this.backButton = backButton;
        this.countryFlag = logoImage;
        this.rulesButton = hintIcon;
        // phoneContainer is stored as countryButton, and codeContainer is stored as rootLayout.
        this.countryButton = phoneContainer;
        this.rootLayout = codeContainer;
        this.titleText = titleText;
        this.nextButton = submitButton;
        // The root LinearLayout is kept as phoneLayout, and logoText is the one view parameter
        // with no field.
        this.phoneLayout = root;
    }

    public abstract void setProfile(PhoneNumberViewModel profile);

    public PhoneNumberViewModel getProfile() {
        return viewModel;
    }
}
