/*
 * Abstract binding for a profile edit form with name inputs, save and confirm buttons, avatar and
 * edit images, and title texts. The constructor receives the layout's views in a fixed order and
 * keeps eleven of them in public final fields. Subclasses implement setViewModel, and getViewModel
 * returns the public mViewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.profile.edit.EditProfileViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ProfileFormBinding extends ViewDataBinding {
  public final TextInputEditText firstNameInput;
  public final TextInputEditText lastNameInput;
  public final AppCompatImageButton saveButton;
  public final ImageButton confirmButton;
  public final ImageView profileAvatarImage;
  public final ImageView editAvatarImage;
  public final AppCompatImageView resendEmailButton;
  public final ImageView editPhoneImage;
  public final ConstraintLayout rootLayout;
  public final TextView titleText;
  public final TextView subtitleText;

  public EditProfileViewModel mViewModel;

  /**
   * Arguments are matched only by position; the two TextInputEditText and several ImageView
   * parameters share a type, so swapping them would compile yet wire firstNameInput and
   * lastNameInput, or the avatar and edit images, to the wrong views.
   */
  public ProfileFormBinding(Object obj, View view, int i, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, FrameLayout frameLayout, AppCompatImageButton appCompatImageButton, ImageButton imageButton, ImageView imageView, ImageView imageView2, AppCompatImageView appCompatImageView, ImageView imageView3, ConstraintLayout constraintLayout, ScrollView scrollView, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, TextView textView3, TextInputLayout textInputLayout, TextInputLayout textInputLayout2) {
    super(obj, view, i);
    this.firstNameInput = textInputEditText;
    this.lastNameInput = textInputEditText2;
    this.saveButton = appCompatImageButton;
    this.confirmButton = imageButton;
    // The first ImageView argument is the profile avatar, the second the edit-avatar icon, the
    // third the edit-phone icon.
    this.profileAvatarImage = imageView;
    this.editAvatarImage = imageView2;
    this.resendEmailButton = appCompatImageView;
    this.editPhoneImage = imageView3;
    this.rootLayout = constraintLayout;
    // Of the three TextView arguments only the first two are kept, as titleText and subtitleText.
    this.titleText = textView;
    this.subtitleText = textView2;
  }

  public abstract void setViewModel(EditProfileViewModel editProfileViewModel);

  public EditProfileViewModel getViewModel() {
      return mViewModel;
  }
}
