/*
 * Base binding for the ride screen, driven by a RideViewModel that a subclass sets through
 * setViewModel. Many views come in as constructor arguments, and some are stored under other
 * names: btnStart becomes actionButton, mainTimerView becomes motionLayout and
 * privacyNoticeAmbulanceService becomes bicycleView. Other views are looked up by id on the root
 * once, at construction, and the fields keep whatever those lookups return.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import app.ride.RideViewModel;
import by.solrivo.ui.views.CountDownTimerView;

public abstract class TimerScreenBinding extends ViewDataBinding {

  public final ImageButton backBtn;

  public final AppCompatButton btnCancel;

  public final AppCompatButton btnConfirm;

  public final AppCompatButton btnPause;

  public final AppCompatButton btnReset;

  public final AppCompatButton btnRetry;

  public final AppCompatButton btnSkip;

  public final AppCompatButton actionButton;

  public final LinearLayout container;

  public final CountDownTimerView countDownTextView;

  public final AppCompatTextView countDownTextViewAdditionalText;

  public final AppCompatTextView countDownTextViewAdditionalInfo;

  public final ImageView icon;

  public final MotionLayout motionLayout;

  public final ProgressBar pauseProgress;

  public final TextView pauseTimerText;

  public final TextView pauseTitleTextView;

  public final AppCompatTextView privacyNoticeAmbulance24h;

  public final AppCompatTextView bicycleView;

  public final AppCompatTextView privacyNoticeParkingRule;

  public final AppCompatTextView privacyNoticeParkingRuleData;

  public final AppCompatTextView priceTextView;

  public final TextView subtitleTextView;

  public final AppCompatTextView timerTitleTextView;

  /**
   * Views of fragment_ride under the names the ride card and its observers use, looked up by their
   * ids.
   */
  public final TextView timerCaption;
  public final TextView rideStatusBadge;
  public final TextView pausePriceText;
  public final TextView pauseOnLockText;
  public final View loadingView;
  public final View vehicleSpecificView;
  public final TextView bikeNumberText;
  public final View bikeNumberButton;
  public final View pauseButton;
  public final View rideActionButton;
  public final View finishButton;
  public final View secondRideActionButton;
  public final View optionButton;
  public final View rideEventButton;
  public final View finishFromPauseButton;
  public final TextView unlockProblemText;
  public final TextView estimatedDistanceText;
  public final ProgressBar powerProgress;
  public final TextView powerText;
  public final TextView rideCostText;
  public final TextView speedText;
  public final CountDownTimerView timerView;
  public final TextView lightText;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns this field.
   */
  public RideViewModel viewModel;

  public TimerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnStart, AppCompatButton btnPause, AppCompatButton btnReset,
      AppCompatButton btnSkip, AppCompatButton btnConfirm, AppCompatButton btnCancel,
      AppCompatButton btnRetry, FrameLayout frameLayout, ImageButton backBtn,
      AppCompatImageView successImageView, ImageView icon, LinearLayout container,
      LinearLayout motionLayoutContainer, ProgressBar pauseProgress,
      LinearLayout pauseTimerLayout, MotionLayout mainTimerView,
      AppCompatTextView countDownTextViewAdditionalText, AppCompatTextView rideAddress,
      CountDownTimerView countDownTextView, AppCompatTextView countDownTextViewAdditionalInfo,
      AppCompatTextView timerTitleTextView, TextView pauseTitleTextView,
      TextView subtitleTextView, AppCompatTextView privacyNoticeAmbulanceService,
      AppCompatTextView privacyNoticeAmbulance24h, AppCompatTextView privacyNoticeParkingRule,
      AppCompatTextView privacyNoticeParkingRuleData, AppCompatTextView priceTextView,
      TextView pauseTimerText, LinearLayout pausePrivacyNoticeContainer,
      View pauseTimerViewSeparator, View dividerView, View statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = btnStart;
    this.btnPause = btnPause;
    this.btnReset = btnReset;
    this.btnSkip = btnSkip;
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
    this.btnRetry = btnRetry;
    this.backBtn = backBtn;
    this.icon = icon;
    this.container = container;
    this.pauseProgress = pauseProgress;
    this.motionLayout = mainTimerView;
    this.countDownTextViewAdditionalText = countDownTextViewAdditionalText;
    this.countDownTextViewAdditionalInfo = countDownTextViewAdditionalInfo;
    this.countDownTextView = countDownTextView;
    this.timerTitleTextView = timerTitleTextView;
    this.pauseTitleTextView = pauseTitleTextView;
    this.subtitleTextView = subtitleTextView;
    this.bicycleView = privacyNoticeAmbulanceService;
    this.privacyNoticeAmbulance24h = privacyNoticeAmbulance24h;
    this.privacyNoticeParkingRule = privacyNoticeParkingRule;
    this.privacyNoticeParkingRuleData = privacyNoticeParkingRuleData;
    this.priceTextView = priceTextView;
    this.pauseTimerText = pauseTimerText;
    // Each lookup runs once, here, on the root's view tree. An id missing from the inflated layout
    // leaves the field null, and a view whose class does not fit the field's type throws
    // ClassCastException during construction.
    this.timerCaption = _root.findViewById(ua.com.bikenow.R.id.tvDurationTitle);
    this.rideStatusBadge = _root.findViewById(ua.com.bikenow.R.id.tvRideInfo);
    this.pausePriceText = _root.findViewById(ua.com.bikenow.R.id.tvPauseCost);
    this.pauseOnLockText = _root.findViewById(ua.com.bikenow.R.id.tvPauseOnLockDesc);
    this.loadingView = _root.findViewById(ua.com.bikenow.R.id.loadingView);
    this.vehicleSpecificView = _root.findViewById(ua.com.bikenow.R.id.kickScooterControl);
    // bikeNumberText and bikeNumberButton are the same tvVehicleId view, reached as a TextView and
    // as a plain View.
    this.bikeNumberText = _root.findViewById(ua.com.bikenow.R.id.tvVehicleId);
    this.bikeNumberButton = _root.findViewById(ua.com.bikenow.R.id.tvVehicleId);
    this.pauseButton = _root.findViewById(ua.com.bikenow.R.id.btnPause);
    this.rideActionButton = _root.findViewById(ua.com.bikenow.R.id.btnContinueRide);
    this.finishButton = _root.findViewById(ua.com.bikenow.R.id.btnFinishRide);
    this.secondRideActionButton = _root.findViewById(ua.com.bikenow.R.id.btnPayRides);
    this.optionButton = _root.findViewById(ua.com.bikenow.R.id.ibSignal);
    this.rideEventButton = _root.findViewById(ua.com.bikenow.R.id.btnTakeRidePicture);
    this.finishFromPauseButton = _root.findViewById(ua.com.bikenow.R.id.btnCancelInPauseOnLock);
    this.unlockProblemText = _root.findViewById(ua.com.bikenow.R.id.unlockProblemText);
    this.estimatedDistanceText = _root.findViewById(ua.com.bikenow.R.id.tvEstimatedDistance);
    this.powerProgress = _root.findViewById(ua.com.bikenow.R.id.pbVehiclePower);
    this.powerText = _root.findViewById(ua.com.bikenow.R.id.tvPower);
    this.rideCostText = _root.findViewById(ua.com.bikenow.R.id.tvCost);
    this.speedText = _root.findViewById(ua.com.bikenow.R.id.tvGear);
    // timerView comes from this lookup, not from the countDownTextView argument.
    this.timerView = _root.findViewById(ua.com.bikenow.R.id.tvDuration);
    this.lightText = _root.findViewById(ua.com.bikenow.R.id.tvLightMode);
  }

  public abstract void setViewModel(RideViewModel viewModel);


  public RideViewModel getViewModel() {

      return viewModel;

  }
}
