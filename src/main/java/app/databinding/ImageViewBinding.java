/*
 * Base binding for one country-code row whose only stored view is a check icon. A subclass
 * implements setViewModel and fills the public CountryCodeItem field, which getViewModel returns
 * and which is null until then.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ui.countrycode.CountryCodeItem;

public abstract class ImageViewBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public final ImageView checkedIcon;

  public CountryCodeItem viewModel;

  public ImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedIcon = imageView;
  }

  public abstract void setViewModel(CountryCodeItem viewModel);


  public CountryCodeItem getViewModel() {

      return viewModel;

  }
}
