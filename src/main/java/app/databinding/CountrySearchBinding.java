/*
 * Base binding for a country search screen: a search field, clear, back and done buttons, a
 * country list, a title and a toolbar, tied to a CountryCodeViewModel. The constructor stores each
 * view once under its layout name and again under a short alias. A subclass implements
 * setViewModel and fills the protected view model field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.countrycode.CountryCodeViewModel;

public abstract class CountrySearchBinding extends ViewDataBinding {

  public final AppCompatImageButton backButton;

  public final AppCompatImageButton clearButton;

  public final AppCompatImageButton doneButton;

  public final RecyclerView countryList;

  public final AppCompatEditText searchEditText;

  public final ConstraintLayout toolbarContainer;

  public final TextView titleView;

  public final ImageView wheelIcon;

  /**
   * The search field, the title, the clear-query button and the close/back button under the names
   * the search toggle uses.
   */
  public final AppCompatEditText etSearch;

  public final TextView tvTitle;

  /**
   * ivClear holds backButton and ivSearch holds clearButton, not the buttons their names suggest.
   */
  public final AppCompatImageButton ivClear;

  public final AppCompatImageButton ivSearch;

  protected CountryCodeViewModel viewModel;

  public CountrySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText searchEditText, AppCompatImageButton clearButton,
      AppCompatImageButton backButton, AppCompatImageButton doneButton, ImageView wheelIcon,
      ConstraintLayout toolbarContainer, RecyclerView countryList, ConstraintLayout titleContainer,
      FrameLayout touchInterceptView, TextView titleView, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEditText = searchEditText;
    this.clearButton = clearButton;
    this.backButton = backButton;
    this.doneButton = doneButton;
    this.wheelIcon = wheelIcon;
    this.toolbarContainer = toolbarContainer;
    this.countryList = countryList;
    this.titleView = titleView;
    this.etSearch = searchEditText;
    this.tvTitle = titleView;
    this.ivClear = backButton;
    this.ivSearch = clearButton;
  }

  public abstract void setViewModel(CountryCodeViewModel viewModel);


  public CountryCodeViewModel getViewModel() {

      return viewModel;

  }
}
