/*
 * Abstract base for a binding over a layout with confirm and close buttons, a logo, a content
 * layout and a title, bound to a CatalogViewModel. Subclasses implement setViewModel and keep the
 * value in mViewModel, which getViewModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.parking.CatalogViewModel;

public abstract class BaseFieldsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;
  @NonNull
  public final AppCompatImageButton closeButton;
  @NonNull
  public final AppCompatImageView logoImage;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final AppCompatTextView titleText;
  // variables
  public CatalogViewModel mViewModel;

  /**
   * Hands the binding component, root and local field count to ViewDataBinding and keeps the views
   * as final fields, fixed for the binding's life.
   */
  protected BaseFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatButton confirmButton
      , AppCompatImageButton closeButton
      , AppCompatImageView logoImage
      , ConstraintLayout contentLayout
      , RelativeLayout rootLayout
      , AppCompatTextView titleText
      , TextView unusedTextTwo
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.closeButton = closeButton;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }
  /**
   * getViewModel reads mViewModel, so an implementation must assign that field for the getter to
   * return the new value.
   */
  public abstract void setViewModel(@Nullable CatalogViewModel viewModel);

  public CatalogViewModel getViewModel() {
      return mViewModel;
  }
}
