/*
 * Abstract binding for a selectable list row showing a radio button and an icon for a
 * VehicleTypeItem. Subclasses implement setViewModel, and getViewModel returns the protected
 * viewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import app.subscription.VehicleTypeItem;

public abstract class RadioItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  protected VehicleTypeItem viewModel;

  public final AppCompatRadioButton optionRadio;
  public final ImageView optionIcon;

  /**
   * The radio button and icon are stored in the order given.
   */
  public RadioItemBinding(Object obj, View view, int i, AppCompatRadioButton appCompatRadioButton, ImageView imageView) {
    super(obj, view, i);
    this.optionRadio = appCompatRadioButton;
    this.optionIcon = imageView;
  }

  public abstract void setViewModel(VehicleTypeItem vehicleTypeItem);


  public VehicleTypeItem getViewModel() {

      return viewModel;

  }
}
