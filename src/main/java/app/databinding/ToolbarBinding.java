/*
 * Abstract binding for a screen header with a back button, a content layout and a title text, tied
 * to PenaltyDetailsState. Subclasses implement setViewModel, and getViewModel returns the public
 * mViewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.penalties.PenaltyDetailsState;

public abstract class ToolbarBinding extends ViewDataBinding {
  public final AppCompatImageButton backButton;
  public final ConstraintLayout contentLayout;
  public final TextView titleText;

  public PenaltyDetailsState mViewModel;

  /**
   * Of the two ConstraintLayout arguments only the first becomes contentLayout.
   */
  public ToolbarBinding(Object obj, View view, int i, AppCompatImageButton appCompatImageButton, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView) {
    super(obj, view, i);
    this.backButton = appCompatImageButton;
    this.contentLayout = constraintLayout;
    this.titleText = textView;
  }

  public abstract void setViewModel(PenaltyDetailsState penaltyDetailsState);

  public PenaltyDetailsState getViewModel() {
      return mViewModel;
  }
}
