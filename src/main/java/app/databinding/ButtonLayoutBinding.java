/*
 * Base binding for a layout with a primary button, a close button, a button row and a container,
 * all tied to a PayDebtDetailViewModel. The constructor stores four of the views it receives as
 * final fields. The view model field starts null; the abstract setViewModel, implemented by a
 * subclass, is what fills it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.paydebt.PayDebtDetailViewModel;

public abstract class ButtonLayoutBinding extends ViewDataBinding {

  public final LinearLayout buttonsLayoutContainer;

  public final AppCompatImageButton buttonsSpredCloseButton;

  public final ConstraintLayout buttonsSpredContainer;

  public final AppCompatButton buttonsSpredPrimaryButton;

  protected PayDebtDetailViewModel viewModel;

  public ButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonsSpredPrimaryButton, LinearLayout buttonsLayoutContainer,
      AppCompatImageButton buttonsSpredCloseButton, ConstraintLayout buttonsSpredContainer,
      ConstraintLayout buttonsSpredContainerSecond, TextView buttonsSpredTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsSpredPrimaryButton = buttonsSpredPrimaryButton;
    this.buttonsLayoutContainer = buttonsLayoutContainer;
    this.buttonsSpredCloseButton = buttonsSpredCloseButton;
    this.buttonsSpredContainer = buttonsSpredContainer;
  }

  public abstract void setViewModel(PayDebtDetailViewModel viewModel);


  /**
   * Returns null until a subclass's setViewModel has stored a model.
   */
  public PayDebtDetailViewModel getViewModel() {

      return viewModel;

  }
}
