/*
 * Base binding for a toolbar used with a HistoryDetailsViewModel. It keeps the back button, the
 * action button and a container, and leaves setViewModel to subclasses.
 */
package app.databinding;

import android.view.View;

public abstract class ToolbarBindingBase extends androidx.databinding.ViewDataBinding {
  // fields
  public final androidx.appcompat.widget.AppCompatImageButton backButton
      ;

  public final androidx.appcompat.widget.AppCompatButton actionButton
      ;

  public final androidx.constraintlayout.widget.ConstraintLayout container
      ;
  // variables
  public app.history.HistoryDetailsViewModel mViewModel;

  public ToolbarBindingBase(final Object bindingComponent, final View view, final int localFieldCount,
      android.widget.LinearLayout lParentViewId0,
      androidx.appcompat.widget.AppCompatImageButton backButton,
      androidx.appcompat.widget.AppCompatButton actionButton,
      androidx.constraintlayout.widget.ConstraintLayout lParentViewId1,
      androidx.constraintlayout.widget.ConstraintLayout addContainer,
      android.widget.TextView titleView) {
    super(bindingComponent, view, localFieldCount);

    this.backButton = backButton;
    this.actionButton = actionButton;
    // container is taken from the lParentViewId1 argument. addContainer, titleView and
    // lParentViewId0 are accepted but not stored.
    this.container = lParentViewId1;

  }

  public abstract void setViewModel(app.history.HistoryDetailsViewModel viewModel);


  public app.history.HistoryDetailsViewModel getViewModel() {

      return mViewModel;

  }
}
