/*
 * Base binding for a list screen tied to a RechargeViewModel. It keeps five of the layout's views
 * and leaves setViewModel to subclasses. The parent layout and title view arguments are accepted
 * but not stored.
 */
package app.databinding;

import android.view.View;

public abstract class ListScreenBindingBase extends androidx.databinding.ViewDataBinding {
  // fields
  public final androidx.appcompat.widget.AppCompatButton headerButton
      ;

  public final android.widget.LinearLayout contentLayout
      ;

  public final androidx.appcompat.widget.AppCompatImageButton addButton
      ;

  public final androidx.constraintlayout.widget.ConstraintLayout headerContainer
      ;

  public final androidx.recyclerview.widget.RecyclerView recyclerView
      ;
  // variables
  protected app.recharge.RechargeViewModel viewModel;

  public ListScreenBindingBase(final Object bindingComponent, final View view, final int localFieldCount,
      androidx.appcompat.widget.AppCompatButton headerButton,
      android.widget.LinearLayout contentLayout,
      androidx.appcompat.widget.AppCompatImageButton addButton,
      androidx.constraintlayout.widget.ConstraintLayout headerContainer,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.constraintlayout.widget.ConstraintLayout lParentViewId1,
      android.widget.TextView titleView) {
    // localFieldCount is how many observable slots the superclass reserves for this layout.
    super(bindingComponent, view, localFieldCount);

    this.headerButton = headerButton;
    this.contentLayout = contentLayout;
    this.addButton = addButton;
    this.headerContainer = headerContainer;
    this.recyclerView = recyclerView;

  }

  public abstract void setViewModel(app.recharge.RechargeViewModel viewModel);


  public app.recharge.RechargeViewModel getViewModel() {

      return viewModel;

  }
}
