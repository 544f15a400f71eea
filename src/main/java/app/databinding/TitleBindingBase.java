/*
 * Base binding that holds a title text view and a TitleViewModel, leaving setViewModel to
 * subclasses. The Guideline argument is accepted but not stored.
 */
package app.databinding;

import android.view.View;

public abstract class TitleBindingBase extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  // fields
  public final androidx.appcompat.widget.AppCompatTextView titleText
      ;
  // variables
  public app.logout.TitleViewModel viewModel;

  public TitleBindingBase(final Object bindingComponent, final View view, final int localFieldCount,
      androidx.constraintlayout.widget.Guideline lParentViewId0,
      androidx.appcompat.widget.AppCompatTextView titleText) {
    super(bindingComponent, view, localFieldCount);

    this.titleText = titleText;

  }

  public abstract void setViewModel(app.logout.TitleViewModel viewModel);


  public app.logout.TitleViewModel getViewModel() {

      return viewModel;

  }
}
