/*
 * Base type for the appeals binding: it holds the bound views and the view model, and subclasses
 * supply setViewModel and the binding logic. The constructor stores four views. The parent view
 * and title text arguments are accepted but not kept.
 */
package app.databinding;

import android.view.View;

public abstract class AppealsBindingBase extends androidx.databinding.ViewDataBinding {
  // fields
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fab
      ;

  public final androidx.appcompat.widget.AppCompatImageButton backButton
      ;

  public final androidx.constraintlayout.widget.ConstraintLayout titleContainer
      ;

  public final androidx.recyclerview.widget.RecyclerView appealsList
      ;
  // variables
  protected appeals.AppealsViewModel viewModel;

  public AppealsBindingBase(final Object bindingComponent, final View view, final int localFieldCount,
      com.google.android.material.floatingactionbutton.FloatingActionButton fab,
      androidx.appcompat.widget.AppCompatImageButton backButton,
      androidx.constraintlayout.widget.ConstraintLayout titleContainer,
      androidx.recyclerview.widget.RecyclerView appealsList,
      androidx.constraintlayout.widget.ConstraintLayout lParentViewId0,
      android.widget.TextView lViewIdTvTitle0) {
    // localFieldCount tells the superclass how many observable slots to reserve.
    super(bindingComponent, view, localFieldCount);

    this.fab = fab;
    this.backButton = backButton;
    this.titleContainer = titleContainer;
    this.appealsList = appealsList;

  }

  public abstract void setViewModel(appeals.AppealsViewModel viewModel);


  public appeals.AppealsViewModel getViewModel() {

      return viewModel;

  }
}
