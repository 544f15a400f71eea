/*
 * Abstract binding for a list screen with a menu button, a root ConstraintLayout and a
 * RecyclerView. The constructor keeps three of its views, and getViewModel returns the public
 * mViewModel field whose assignment is left to subclasses through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import subscriptions.RecyclerViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {
  public final AppCompatImageButton menuButton;
  public final ConstraintLayout rootLayout;

  public final RecyclerView itemList;

  /**
   * Public and mutable, so code that writes it directly bypasses setViewModel.
   */
  public RecyclerViewModel mViewModel;

  /**
   * Of the two ConstraintLayout arguments only the first becomes rootLayout; the second and the
   * TextView are not stored.
   */
  public RecyclerBinding(Object obj, View view, int i,
                         AppCompatImageButton appCompatImageButton,
                         ConstraintLayout constraintLayout,
                         RecyclerView recyclerView,
                         ConstraintLayout constraintLayout2,
                         TextView textView) {
    super(obj, view, i);
    this.menuButton = appCompatImageButton;
    this.rootLayout = constraintLayout;
    this.itemList = recyclerView;
  }

  public abstract void setViewModel(RecyclerViewModel recyclerViewModel);

  public RecyclerViewModel getViewModel() {
      return mViewModel;
  }
}
