/*
 * Base binding for the subscription-purchase screen: a MotionLayout holding three lists, a submit
 * button, a close button and a button row, tied to a BuySubscriptionViewModel. The constructor
 * keeps some of the views it receives as final fields, and stores the motion layout under the
 * field motionLayout. A subclass implements setViewModel; getViewModel returns null until then.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.subscription.BuySubscriptionViewModel;

public abstract class ListMotionBinding extends ViewDataBinding {

  public final LinearLayout buttonsLayoutContainer;

  public final AppCompatImageButton closeButton;

  public final MotionLayout motionLayout;

  public final RecyclerView firstList;

  public final RecyclerView secondList;

  public final AppCompatButton submitButton;

  public final RecyclerView thirdList;

  public final TextView titleTextViewSecond;

  /** The screen's title (tvTitle), the same view as titleTextViewSecond. */
  public final TextView headerTitle;

  protected BuySubscriptionViewModel viewModel;

  /**
   * Fields are final and set only here, so the stored views stay fixed for the life of the
   * binding. headerTitle is assigned the same view as titleTextViewSecond.
   */
  public ListMotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, FrameLayout carMotionLayoutContainer,
      LinearLayout buttonsLayoutContainer, AppCompatImageButton closeButton,
      MotionLayout containerMotionLayout, RecyclerView firstList, RecyclerView secondList,
      RecyclerView thirdList, View topSeparator, ConstraintLayout setPriceSpogestionContainer,
      TextView tvDebugHint, TextView tvDebugTitle, TextView titleTextViewSecond,
      TextView titleTextViewThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.buttonsLayoutContainer = buttonsLayoutContainer;
    this.closeButton = closeButton;
    this.motionLayout = containerMotionLayout;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.titleTextViewSecond = titleTextViewSecond;
    this.headerTitle = titleTextViewSecond;
  }

  public abstract void setViewModel(BuySubscriptionViewModel viewModel);


  public BuySubscriptionViewModel getViewModel() {

      return viewModel;

  }

  // submitButton under the name app.ui.base.ObserverCallback (type 14) reads
  public AppCompatButton getBtnNext() {
    return submitButton;
  }
}
