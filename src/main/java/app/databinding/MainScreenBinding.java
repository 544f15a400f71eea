/*
 * Holds the views of the map screen for a subclass that implements setViewModel with a
 * MapViewModel. The constructor first stores its positional view arguments, often under field
 * names that differ from the parameter names. It then looks up a second group of views by id under
 * the root, and finally points three alias fields at views from that second group. Nothing is
 * bound in this class, and every view field is final, so the set of views is fixed once
 * construction ends.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import map.MapViewModel;
import by.solrivo.ui.views.CountDownTimerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

public abstract class MainScreenBinding extends ViewDataBinding {

    public MapViewModel mViewModel;
    /**
     * Each view field from here to viewPager is set once, from the constructor argument in the
     * matching position. A null argument leaves its field null.
     */
    public final AppCompatTextView actionText;
    public final AppCompatButton buttonAction;
    public final CardView bannerCard;
    public final MotionLayout motionLayout;
    public final ConstraintLayout content;
    public final CardView containerCommonWarning;
    public final CardView mapErrorCard;
    public final ImageView vehicleDetailsButton;
    public final CardView mapLoadingCard;
    public final ImageButton menuButton;
    public final ImageButton supportButton;
    public final ImageButton infoButton;
    public final AppCompatImageView profileImage;
    public final AppCompatImageView profileImageTop;
    public final ImageButton myLocationButton;
    public final ImageButton showVehicleOnMapButton;
    public final ImageButton vehicleOptionsButton;
    public final AppCompatImageView mainButtonIconLoudspeakerOn;
    public final AppCompatImageView mainButtonLoudspeakerOff;
    public final AppCompatImageView vehicleTypeIcon;
    public final MotionLayout menuMotionLayout;
    public final ProgressBar powerProgress;
    public final ConstraintLayout ordersAddressesLayout;
    public final ConstraintLayout mainMapContent;
    public final View separator2;
    public final View separator3;
    public final TabLayout ordersSelector;
    public final View rideToggle;
    public final MotionLayout listMotionLayout;
    public final RecyclerView recyclerView;
    public final View reservationAction;
    public final MotionLayout rootMotionLayout;
    public final CoordinatorLayout coordinatorContainer;
    public final CountDownTimerView timer;
    public final AppCompatTextView tvChronometer;
    public final AppCompatTextView tvCost;
    public final AppCompatTextView tvDistanceToVehicle;
    public final AppCompatTextView tvEstimatedDistance;
    public final AppCompatTextView tvMinToVehicle;
    public final AppCompatTextView tvPowerPercent;
    public final AppCompatTextView tvPrice;
    public final TextView tvVehicleNumber;
    public final AppCompatTextView tvStatus;
    public final View expandToggle;
    public final View distanceDivider;
    public final View dimBackground;
    public final ViewPager2 viewPager;
    /**
     * Views of activity_map under the names the map screen and its observers use, looked up by
     * their ids.
     */
    public final TabLayout tabLayout;
    public final View clickBlocker;
    public final View layoutTop;
    public final ImageButton buttonMap;
    public final ImageButton buttonMenu;
    public final View layoutNotice;
    public final View containerCommonWarnings;
    public final ImageView imageCommonWarning;
    public final TextView textCommonWarningTitle;
    public final TextView textCommonWarningMessage;
    public final AppCompatButton startRideButton;
    public final View menuOverlay;
    public final View menuBackground;
    public final ImageView menuArrow;
    public final MotionLayout menuLayout;
    public final MotionLayout ridesMotionLayout;
    public final CountDownTimerView timerView;
    public final View panelBackground;
    public final View panelContent;
    public final View vehicleDetailClickArea;
    public final ViewGroup vehicleDetailGroup;
    public final ConstraintLayout profileBtnContainerTop;
    public final ConstraintLayout profileBtnContainer;
    // The same views under the names the panel and profile-button animations use.
    public final View panelContainer;
    public final View panelOverlay;
    public final View hideableView;

    /**
     * Arguments are matched by position, so callers must pass views in exactly this order;
     * swapping two views of the same type still compiles. Many parameters land in a field with
     * another name: titleText becomes actionText, map becomes bannerCard, error becomes
     * containerCommonWarning, mapLogo becomes vehicleDetailsButton, buttonBack becomes menuButton,
     * mockLocationProgress becomes powerProgress, loading becomes rootMotionLayout and revealView
     * becomes dimBackground.
     */
    public MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText , LottieAnimationView lottieView , AppCompatButton buttonAction , CardView map , FrameLayout frameLayout , View topView , MotionLayout motionLayout , ConstraintLayout content , CardView error , LinearLayout linearLayout , LinearLayout secondLinearLayout , CardView mapErrorCard , ImageView mapLogo , CardView mapLoadingCard , ImageButton buttonBack , ImageButton cancelButton , ImageButton confirmButton , AppCompatImageView ivCall , AppCompatImageView ivIconCall , ImageButton mainButtonHidden , ImageButton mainButtonIconHidden , ImageButton mainButtonIconLoudspeakerOff , AppCompatImageView mainButtonIconLoudspeakerOn , AppCompatImageView mainButtonLoudspeakerOff , AppCompatImageView imageView , AppCompatImageView mainButtonLoudspeakerOn , View middleView , MotionLayout menuMotionLayout , ProgressBar mockLocationProgress , LinearLayout thirdLinearLayout , ConstraintLayout ordersAddressesLayout , ConstraintLayout mainMapContent , View separator2 , View separator3 , TabLayout ordersSelector , ConstraintLayout constraintLayout , View underseparator2 , View lowerView , MotionLayout listMotionLayout , RecyclerView recyclerView , View reservationAction , FrameLayout secondFrameLayout , MotionLayout loading , CoordinatorLayout routeMotionLayout , CountDownTimerView timer , AppCompatTextView textView , AppCompatTextView tvChronometer , AppCompatTextView tvCost , AppCompatTextView tvDistance , AppCompatTextView tvLicensePlate , AppCompatTextView tvModel , AppCompatTextView tvPickupDirection , AppCompatTextView tvPickupSubtitle , TextView tvPickupTitle , AppCompatTextView tvStatus , View underseparator3 , View underseparator , View revealView , ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = titleText;
        this.buttonAction = buttonAction;
        this.bannerCard = map;
        this.motionLayout = motionLayout;
        this.content = content;
        this.containerCommonWarning = error;
        this.mapErrorCard = mapErrorCard;
        this.vehicleDetailsButton = mapLogo;
        this.mapLoadingCard = mapLoadingCard;
        this.menuButton = buttonBack;
        this.supportButton = cancelButton;
        this.infoButton = confirmButton;
        this.profileImage = ivCall;
        this.profileImageTop = ivIconCall;
        this.myLocationButton = mainButtonHidden;
        this.showVehicleOnMapButton = mainButtonIconHidden;
        // The parameter named mainButtonIconLoudspeakerOff fills vehicleOptionsButton, while the
        // field mainButtonIconLoudspeakerOn keeps its parameter's name. Find these views by field
        // name, not by parameter name.
        this.vehicleOptionsButton = mainButtonIconLoudspeakerOff;
        this.mainButtonIconLoudspeakerOn = mainButtonIconLoudspeakerOn;
        this.mainButtonLoudspeakerOff = mainButtonLoudspeakerOff;
        // vehicleTypeIcon receives the parameter named mainButtonLoudspeakerOn, while
        // mainButtonLoudspeakerOff keeps its own name. Two similarly named parameters therefore
        // end up in unrelated fields.
        this.vehicleTypeIcon = mainButtonLoudspeakerOn;
        this.menuMotionLayout = menuMotionLayout;
        this.powerProgress = mockLocationProgress;
        this.ordersAddressesLayout = ordersAddressesLayout;
        this.mainMapContent = mainMapContent;
        this.separator2 = separator2;
        this.separator3 = separator3;
        this.ordersSelector = ordersSelector;
        this.rideToggle = underseparator2;
        this.listMotionLayout = listMotionLayout;
        this.recyclerView = recyclerView;
        this.reservationAction = reservationAction;
        this.rootMotionLayout = loading;
        // coordinatorContainer is typed CoordinatorLayout and is filled from the parameter
        // routeMotionLayout.
        this.coordinatorContainer = routeMotionLayout;
        this.timer = timer;
        this.tvChronometer = tvChronometer;
        this.tvCost = tvCost;
        // From here the text views take new names in order: tvDistance becomes
        // tvDistanceToVehicle, tvLicensePlate becomes tvEstimatedDistance, tvModel becomes
        // tvMinToVehicle, tvPickupDirection becomes tvPowerPercent, and tvPickupSubtitle becomes
        // tvPrice. tvPickupTitle becomes tvVehicleNumber, the one plain TextView in this group.
        this.tvDistanceToVehicle = tvDistance;
        this.tvEstimatedDistance = tvLicensePlate;
        this.tvMinToVehicle = tvModel;
        this.tvPowerPercent = tvPickupDirection;
        this.tvPrice = tvPickupSubtitle;
        this.tvVehicleNumber = tvPickupTitle;
        this.tvStatus = tvStatus;
        // The underseparator views fill expandToggle and distanceDivider here, and rideToggle
        // above. They are typed View, so callers must cast them to use anything beyond View.
        this.expandToggle = underseparator3;
        this.distanceDivider = underseparator;
        this.dimBackground = revealView;
        this.viewPager = viewPager;
        // Each lookup searches _root and its descendants for the id during construction. When no
        // view there has that id, findViewById returns null and the field stays null. If the view
        // found has a different type than the field, the assignment throws ClassCastException.
        this.tabLayout = _root.findViewById(ua.com.bikenow.R.id.rideTabs);
        this.clickBlocker = _root.findViewById(ua.com.bikenow.R.id.clickBlocker);
        this.layoutTop = _root.findViewById(ua.com.bikenow.R.id.layoutTop);
        this.buttonMap = _root.findViewById(ua.com.bikenow.R.id.buttonMap);
        this.buttonMenu = _root.findViewById(ua.com.bikenow.R.id.buttonMenu);
        this.layoutNotice = _root.findViewById(ua.com.bikenow.R.id.layoutNotice);
        // containerCommonWarnings comes from R.id.containerMessages. It is a separate field from
        // containerCommonWarning, which holds the error card passed to the constructor.
        this.containerCommonWarnings = _root.findViewById(ua.com.bikenow.R.id.containerMessages);
        this.imageCommonWarning = _root.findViewById(ua.com.bikenow.R.id.ivCommonWarningIcon);
        this.textCommonWarningTitle = _root.findViewById(ua.com.bikenow.R.id.tvCommonWarningTitle);
        this.textCommonWarningMessage = _root.findViewById(ua.com.bikenow.R.id.tvCommonWarningDescription);
        this.startRideButton = _root.findViewById(ua.com.bikenow.R.id.startRideButton);
        this.menuOverlay = _root.findViewById(ua.com.bikenow.R.id.menuOverlay);
        this.menuBackground = _root.findViewById(ua.com.bikenow.R.id.menuBackground);
        this.menuArrow = _root.findViewById(ua.com.bikenow.R.id.menuArrow);
        this.menuLayout = _root.findViewById(ua.com.bikenow.R.id.menuLayout);
        this.ridesMotionLayout = _root.findViewById(ua.com.bikenow.R.id.ridesMotionLayout);
        // timerView is a second CountDownTimerView field, found by id and kept apart from timer,
        // which comes from the constructor. In the same way, menuLayout is found by id and kept
        // apart from menuMotionLayout.
        this.timerView = _root.findViewById(ua.com.bikenow.R.id.timerView);
        this.panelBackground = _root.findViewById(ua.com.bikenow.R.id.panelBackground);
        this.panelContent = _root.findViewById(ua.com.bikenow.R.id.panelContent);
        this.vehicleDetailClickArea = _root.findViewById(ua.com.bikenow.R.id.vehicleDetailClickArea);
        // vehicleDetailGroup is typed ViewGroup, so the view with this id must be a ViewGroup or
        // construction throws ClassCastException.
        this.vehicleDetailGroup = _root.findViewById(ua.com.bikenow.R.id.vehicleDetailGroup);
        this.profileBtnContainerTop = _root.findViewById(ua.com.bikenow.R.id.profileBtnContainerTop);
        this.profileBtnContainer = _root.findViewById(ua.com.bikenow.R.id.profileBtnContainer);
        // These aliases have to follow the lookups. Each one then holds exactly the view, or the
        // null, found above. Reading a final field before it is assigned would not compile.
        this.panelContainer = this.panelContent;
        // panelOverlay and clickBlocker hold one and the same view, so a change made through
        // either name shows through the other.
        this.panelOverlay = this.clickBlocker;
        this.hideableView = this.profileBtnContainerTop;
    }
    /**
     * A subclass implements this and stores the model in mViewModel, which getViewModel returns
     * unchanged.
     */
    public abstract void setViewModel(MapViewModel ViewModel);

    public MapViewModel getViewModel() {
        return mViewModel;
    }
}
