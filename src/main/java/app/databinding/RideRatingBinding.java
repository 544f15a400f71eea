/*
 * Abstract binding for the ride-rating dialog: skip and submit buttons, comment input, close
 * button, ride image, content layout and rating stars. RideRatingBindingImpl supplies the views
 * from the inflated layout and implements setViewModel, which fills the protected viewModel field
 * read by getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ride.rating.RideRatingViewModel;
import by.solrivo.ui.views.StarsView;

public abstract class RideRatingBinding extends ViewDataBinding {
  public final AppCompatButton skipButton;
  public final AppCompatButton submitButton;
  public final AppCompatEditText commentInput;
  public final AppCompatImageButton closeButton;
  public final ImageView rideImage;
  public final ConstraintLayout contentLayout;
  public final StarsView ratingStars;

  /**
   * Assigned by the subclass's setViewModel and read on each binding pass.
   */
  protected RideRatingViewModel viewModel;

  /**
   * Parameters are positional: the first AppCompatButton becomes skipButton and the second
   * submitButton, so swapping them would swap the buttons' roles; the RelativeLayout and TextView
   * are not stored.
   */
  public RideRatingBinding(Object obj, View view, int i, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatEditText appCompatEditText, AppCompatImageButton appCompatImageButton, ImageView imageView, ConstraintLayout constraintLayout, StarsView starsView, RelativeLayout relativeLayout, TextView textView) {
    super(obj, view, i);
    this.skipButton = appCompatButton;
    this.submitButton = appCompatButton2;
    this.commentInput = appCompatEditText;
    this.closeButton = appCompatImageButton;
    this.rideImage = imageView;
    this.contentLayout = constraintLayout;
    this.ratingStars = starsView;
  }

  // the layout's name of commentInput (dialog_rate_your_trip: etBadRateDesc)
  public AppCompatEditText getEtBadRateDesc() {
    return commentInput;
  }

  public abstract void setViewModel(RideRatingViewModel rideRatingViewModel);

  public RideRatingViewModel getViewModel() {
      return viewModel;
  }
}
